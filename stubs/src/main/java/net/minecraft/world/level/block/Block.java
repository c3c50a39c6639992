// Stand-in for Minecraft's Block: a block type with its item form, loot, tags and sounds.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    public final boolean replaceable;
    public Item item = Items.f_41852_;
    public final List<ItemStack> loot = new ArrayList<>();
    public final Set<TagKey<Block>> tags = new HashSet<>();
    public SoundType soundType = SoundType.STONE;

    public Block(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public BlockState defaultBlockState() {
        return new BlockState(this, 0);
    }

    @Override
    public Item m_5456_() {
        return item;
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos,
                                           @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        return state.m_60734_().loot.stream().map(stack -> {
            ItemStack drop = stack.m_41777_();
            // Each drop gets a copy of the block entity's data as its tag, while Minecraft copies
            // data only where the loot table asks.
            if (blockEntity != null) drop.setTag(blockEntity.data.copy());
            return drop;
        }).toList();
    }

    public static void m_49881_(BlockState state, ServerLevel level, BlockPos pos,
                                @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        m_49874_(state, level, pos, blockEntity, entity, tool).forEach(stack -> m_49840_(level, pos, stack));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.m_5776_() || stack.m_41619_()) return;
        // The item spawns at the block's centre with no random offset, motion or pickup delay,
        // unlike Minecraft.
        level.addFreshEntity(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
    }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // One orb carries the whole amount, while Minecraft may split it across several orbs.
        level.addFreshEntity(new ExperienceOrb(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, amount));
    }
}
