// Stand-in for Minecraft's SoundType: how a block sounds when placed.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public record SoundType(float volume, float pitch, SoundEvent placeSound) {
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, new SoundEvent("block.stone.place"));

    public SoundEvent m_56777_() {
        return placeSound;
    }

    public float m_56773_() {
        return volume;
    }

    public float m_56774_() {
        return pitch;
    }
}
