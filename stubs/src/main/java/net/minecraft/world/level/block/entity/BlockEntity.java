// Stand-in for Minecraft's BlockEntity: the extra data of a block; the mod passes none.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
