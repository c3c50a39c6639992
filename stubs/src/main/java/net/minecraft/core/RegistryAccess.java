// Stand-in for Minecraft's RegistryAccess: the handle a recipe result is read through.
package net.minecraft.core;

public class RegistryAccess {
}
