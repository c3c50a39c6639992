// Stand-in for Minecraft's ResourceKey: names a registry of entries of type T.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
