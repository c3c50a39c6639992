// Stand-in for Minecraft's TagKey: names a tag of entries of type T.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
