// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11838_ = new SoundEvent("block.crop.break");
    public static final SoundEvent f_11871_ = new SoundEvent("entity.experience_orb.pickup");
    public static final SoundEvent f_11887_ = new SoundEvent("block.enchantment_table.use");
    public static final SoundEvent f_11889_ = new SoundEvent("block.ender_chest.open");
}
