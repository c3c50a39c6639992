// Stand-in for Minecraft's Vec3: a vector, here an entity's velocity.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
