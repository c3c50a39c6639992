// Stand-in for Minecraft's BlockEntity: the extra data of a block, which its loot carries.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    public final CompoundTag data = new CompoundTag();
}
