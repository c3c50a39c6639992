/*
 * Provides an axe whose extra effect sits in the static onBlockBreak handler. When a player
 * holding it breaks a log, findConnectedLogs collects the log cluster around that spot. The
 * handler then breaks every log except the origin itself, charging one durability each. A static
 * isChopping flag is shared by all players and is set only while that loop runs.
 */
package com.melvofen.items;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Lumberjack Axe
 *
 * When the player mines any log block, the axe performs a flood-fill (BFS)
 * across all adjacent log blocks (faces, edges and corners) up to
 * {@link #MAX_BLOCKS} and breaks them all in one go, with drops computed
 * using the axe.
 *
 * The axe loses one durability point per extra log block broken.
 *
 * The initial block is left to vanilla; on top of that we break up to
 * (MAX_BLOCKS - 1) additional logs.
 */
public class LumberjackAxeItem extends AxeItem {

    /**
     * The cap counts the origin, so one chop reaches at most 127 extra logs.
     */
    private static final int MAX_BLOCKS = 128;

    public LumberjackAxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    // ─── Tooltip ────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.lumberjack_axe")
                .m_130940_(ChatFormatting.GREEN));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    // ─── Connected-log search ────────────────────────────────────────────────────

    /**
     * Breadth-first search for up to {@link #MAX_BLOCKS} log blocks
     * connected to {@code start} through any face, edge or corner.
     * Only blocks tagged with {@link BlockTags#f_13106_} are traversed.
     */
    private static Set<BlockPos> findConnectedLogs(ServerLevel level, BlockPos start) {
        Set<BlockPos> found = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);

        // found grows only when a log is accepted, so the loop stops as soon as 128 logs are
        // collected, even if the queue still holds candidates.
        while (!queue.isEmpty() && found.size() < MAX_BLOCKS) {
            BlockPos current = queue.poll();
            // The queue can hold the same position several times, because neighbours are added
            // before they are visited; this check discards the repeats. Non-log positions never
            // enter found, so they may be polled more than once.
            if (found.contains(current)) continue;

            BlockState state = level.m_8055_(current);
            if (!state.m_204336_(BlockTags.f_13106_)) continue;

            found.add(current);

            // Search all 26 neighbours (including diagonals for tree branches)
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        BlockPos neighbor = current.m_7918_(dx, dy, dz);
                        if (!found.contains(neighbor)) queue.add(neighbor);
                    }
                }
            }
        }
        return found;
    }

    // ─── Event handler (registered on Forge EVENT_BUS) ──────────────────────────

    // Re-entry guard while this handler is breaking logs
    private static boolean isChopping = false;

    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // If the break calls below cause another BreakEvent to reach this handler, it returns here
        // instead of starting a nested chop.
        if (isChopping) return;

        Player player = event.getPlayer();
        if (player == null || player.m_9236_().m_5776_()) return;

        ItemStack heldItem = player.m_21205_();
        if (!(heldItem.m_41720_() instanceof LumberjackAxeItem)) return;

        BlockState state = event.getState();
        // Only the state carried by the event is tested, so breaking a non-log block with the axe
        // does nothing extra.
        if (!state.m_204336_(BlockTags.f_13106_)) return;

        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
        BlockPos origin = event.getPos();

        Set<BlockPos> allLogs = findConnectedLogs(serverLevel, origin);

        // Remove origin — the vanilla event already handled it
        allLogs.remove(origin);
        // A lone log leaves the set empty once the origin is removed, so nothing more happens.
        if (allLogs.isEmpty()) return;

        isChopping = true;
        try {
            // HashSet iteration order is unspecified, so when the axe runs out partway through,
            // which logs remain standing cannot be predicted.
            for (BlockPos logPos : allLogs) {
                BlockState logState = serverLevel.m_8055_(logPos);

                // Drop resources computed with the axe, then remove the block
                Block.m_49881_(logState, serverLevel, logPos, null, player, heldItem);
                serverLevel.m_46953_(logPos, false, player);

                // Damage the axe
                heldItem.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                // Stops at an empty stack, so a nearly worn axe breaks fewer logs than the set
                // holds.
                if (heldItem.m_41619_()) break;
            }
        } finally {
            // The finally block resets the flag even if a break throws; otherwise every later chop
            // would return at the top of the handler.
            isChopping = false;
        }
    }
}
