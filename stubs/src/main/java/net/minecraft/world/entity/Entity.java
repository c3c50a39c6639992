// Stand-in for Minecraft's Entity: something in a level with a position, size and velocity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final float width, height;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public int f_19797_;
    public boolean removed, shiftKeyDown;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * This only stores the coordinates, while Minecraft's Entity also moves its bounding box and
     * block position.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }
}
