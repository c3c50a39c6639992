// Stand-in for Minecraft's BlockState: a block with its age, compared by value.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

/**
 * States are equal here by block and age, while Minecraft's states are shared instances compared
 * by identity.
 */
public record BlockState(Block block, int age) {
    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public boolean m_247087_() {
        return block.replaceable;
    }

    public SoundType m_60827_() {
        return block.soundType;
    }
}
