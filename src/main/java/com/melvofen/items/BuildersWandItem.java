/*
 * Implements a wand item whose only action is use on a block. m_6225_ reads the clicked block and
 * scans the nine positions around it in the plane of the clicked face through getOffsetPos. For
 * each matching, replaceable spot it pays with an inventory item via consumeItem and with wand
 * durability before placing. A sound plays and a sided result returns only when at least one spot
 * was filled.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Builder's Wand
 *
 * Right-click any face of a block: in the 3×3 area around the clicked block,
 * perpendicular to that face, every block of the same type gets a copy placed
 * on the clicked side.
 *
 * Extra notes:
 *  • Blocks are only placed on positions that are currently replaceable.
 *  • Blocks are consumed from the player's inventory unless in Creative;
 *    positions are skipped when the inventory runs out.
 *  • Outside Creative each placed block costs one point of durability; the
 *    fill stops when the wand breaks.
 */
public class BuildersWandItem extends Item {

    public BuildersWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // permanent enchantment glint
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos centerPos = context.m_8083_();
        BlockState targetState = level.m_8055_(centerPos);
        Item targetItem = targetState.m_60734_().m_5456_();
        Player player = context.m_43723_();

        // Nothing to do without a player or a block that has an item form
        if (player == null || targetItem == Items.f_41852_) {
            return InteractionResult.PASS;
        }

        // Perform 3×3 area fill along the clicked face
        Direction face = context.m_43719_();
        int fillCount = 0;
        // u and v each run from -1 to 1, giving nine source positions, including the clicked block
        // itself at u = v = 0. At most nine blocks are placed per use.
        fill:
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) {
                BlockPos sourcePos = getOffsetPos(centerPos, face, u, v);
                // Sources are matched on the block only, via m_60713_, but the full targetState is
                // placed. Each copy therefore takes the clicked block's state, not its
                // neighbour's.
                if (!level.m_8055_(sourcePos).m_60713_(targetState.m_60734_())) continue;
                BlockPos placePos = sourcePos.m_121945_(face);
                if (!level.m_8055_(placePos).m_247087_()) continue;
                // Item consumption happens before the m_5776_ check below, so it runs on whichever
                // side executes this method. In Creative both the item cost and the wand damage
                // are skipped.
                if (!player.m_7500_() && !consumeItem(player, targetItem)) continue;

                if (!level.m_5776_()) {
                    level.m_7731_(placePos, targetState, 3);
                }
                fillCount++;

                // Damage the wand so it can run out
                if (!player.m_7500_()) {
                    context.m_43722_()
                            .m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
                    // The labelled break leaves both loops at once, so positions later in u/v
                    // order stay unfilled.
                    if (context.m_43722_().m_41619_()) break fill;
                }
            }
        }

        if (fillCount > 0) {
            SoundType soundType = targetState.m_60827_();
            level.m_5594_(player, centerPos, soundType.m_56777_(), SoundSource.BLOCKS,
                    (soundType.m_56773_() + 1f) / 2f, soundType.m_56774_() * 0.8f);
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return InteractionResult.PASS;
    }

    /**
     * Returns the BlockPos that is {@code u} steps along one axis and
     * {@code v} steps along another, relative to {@code base},
     * perpendicular to {@code face}.
     */
    private BlockPos getOffsetPos(BlockPos base, Direction face, int u, int v) {
        // Example on a face along the Y axis at (10, 64, 10): u = -1, v = 1 gives (9, 64, 11). On
        // an X-axis face the same u and v give (10, 63, 11).
        return switch (face.m_122434_()) {
            case Y -> base.m_7918_(u, 0, v);
            case Z -> base.m_7918_(u, v, 0);
            case X -> base.m_7918_(0, u, v);
        };
    }

    /**
     * Removes one item equal to {@code itemToConsume} from the player's inventory.
     *
     * @return {@code true} if an item was consumed, {@code false} if none found
     */
    private boolean consumeItem(Player player, Item itemToConsume) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Slots are scanned from index 0, and the first non-empty stack of the item loses one,
            // so the lowest-numbered matching slot is drained first.
            if (!stack.m_41619_() && stack.m_150930_(itemToConsume)) {
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    // ─── Tooltip ────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.builders_wand")
                .m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
