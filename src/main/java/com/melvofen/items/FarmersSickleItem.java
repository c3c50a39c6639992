/*
 * Provides a hoe variant whose use on a block sweeps the 5×5 square around the clicked position,
 * on that position's own layer. It harvests each qualifying crop in place and charges tool
 * durability per crop. The server does the work and returns SUCCESS when anything was harvested;
 * otherwise super.m_6225_ runs, so the item still acts as a plain hoe.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Farmer's Sickle
 *
 * Right-clicking with the Sickle harvests a 5×5 block area centred on the
 * clicked position.
 *
 * For each mature {@link CropBlock}:
 * <ol>
 *   <li>Loot table drops are spawned (computed with the tool).</li>
 *   <li>The crop is reset to growth-stage 0.</li>
 *   <li>One durability point is consumed from the tool.</li>
 * </ol>
 *
 * When nothing was harvested, vanilla hoe behaviour applies.
 */
public class FarmersSickleItem extends HoeItem {

    /**
     * Half-width of the square: offsets -2..2 on x and z give 25 positions, and a value of 3 would
     * give 49.
     */
    private static final int RADIUS = 2; // 2 → 5×5

    public FarmersSickleItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // enchantment glint for appearance
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos centerPos = context.m_8083_();
        Player player = context.m_43723_();

        // The client returns SUCCESS at once without scanning, so it never reaches the hoe
        // fallback below; only the server takes the other paths.
        if (level.m_5776_()) {
            // Harvesting runs on the server only
            return InteractionResult.SUCCESS;
        }

        ServerLevel serverLevel = (ServerLevel) level;
        int harvestedCount = 0;

        harvest:
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                // The y offset is always 0, so a crop one block above or below the clicked block
                // is never reached.
                BlockPos cropPos = centerPos.m_7918_(dx, 0, dz);
                BlockState state = serverLevel.m_8055_(cropPos);

                if (!(state.m_60734_() instanceof CropBlock crop)) continue;
                // Crops for which m_52307_ is false are left alone, as are all blocks that are not
                // a CropBlock.
                if (!crop.m_52307_(state)) continue;

                // Spawn drops (computed with the held tool)
                var drops = Block.m_49874_(state, serverLevel, cropPos, null, player, context.m_43722_());
                for (ItemStack drop : drops) {
                    Block.m_49840_(serverLevel, cropPos, drop);
                }

                // Reset growth stage
                serverLevel.m_7731_(cropPos, crop.m_52289_(0), 3);
                harvestedCount++;

                // Damage the tool
                if (player != null) {
                    context.m_43722_().m_41622_(1, player,
                            p -> p.m_21190_(context.m_43724_()));

                    // The labelled break stops both loops once the stack is empty, so crops later
                    // in dx/dz order stay unharvested.
                    if (context.m_43722_().m_41619_()) break harvest;
                }
            }
        }

        if (harvestedCount > 0) {
            level.m_5594_(null, centerPos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1f, 1f);
            return InteractionResult.SUCCESS;
        }

        // Nothing mature to harvest — fall back to vanilla hoe behaviour
        return super.m_6225_(context);
    }

    // ─── Tooltip ────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.farmers_sickle")
                .m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
