/*
 * Supplies a diamond-tier pickaxe whose effect lives in the static onBlockBreak handler rather
 * than in the item itself. MelvoFen registers that handler on the Forge bus. For each break by
 * a player holding this item, the handler gathers the loot, passes each stack through smeltItem,
 * spawns the results and removes the block itself before canceling the event. smeltItem is public
 * and keeps no state; it needs only a ServerLevel for the recipe lookup.
 */
package com.melvofen.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Auto-Smelt Pickaxe
 *
 * Overrides the normal block-break behaviour: instead of letting vanilla spawn
 * the block's drops into the world, we cancel the event, capture the drops via
 * {@link Block#m_49874_}, smelt each stack using the smelting recipes,
 * and spawn the smelted items directly at the block position.
 *
 *  • Drops are computed with the held tool, so its enchantments are counted.
 *  • Experience orbs are still dropped.
 */
public class AutoSmeltPickaxeItem extends PickaxeItem {

    public AutoSmeltPickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // permanent enchantment glint
    }

    // ─── Tooltip ────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.auto_smelt_pickaxe")
                .m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    // ─── Smelting helper ────────────────────────────────────────────────────────

    /**
     * Smelts the given stack using its smelting recipe.
     * Returns the input unchanged if no smelting recipe exists.
     */
    public static ItemStack smeltItem(ServerLevel serverLevel, ItemStack input) {
        Optional<SmeltingRecipe> recipe = serverLevel.m_7465_()
                .m_44015_(RecipeType.f_44108_, new SimpleContainer(input), serverLevel);

        if (recipe.isPresent()) {
            // The count is the input count times the recipe's output count. Three stacked raw
            // items with a one-item recipe give 3; a stack of two with a two-item recipe gives 4.
            ItemStack result = recipe.get().m_8043_(serverLevel.m_9598_()).m_41777_();
            // Preserve count from the original stack (e.g. ore with Fortune)
            result.m_41764_(input.m_41613_() * result.m_41613_());
            return result;
        }
        // The same stack object that came in is returned, not a new instance.
        return input; // no recipe → drop as-is
    }

    // ─── Event handler (registered on Forge EVENT_BUS) ──────────────────────────

    /**
     * Intercepts every block-break event server-side.
     * If the player is holding an Auto-Smelt Pickaxe we:
     *   1. Read what the block would normally drop (with the held tool, loot tables).
     *   2. Drop any experience orbs the block would have given.
     *   3. Spawn the smelted equivalents (or the drops as-is) at the block position.
     *   4. Remove the block and cancel Forge's event so vanilla drops & XP are suppressed.
     */
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // Returns when the level's m_5776_() is true, so the ServerLevel cast below only runs on
        // the server side. A null player also leaves the event untouched.
        if (player == null || player.m_9236_().m_5776_()) return;

        ItemStack heldItem = player.m_21205_();
        // Only the single stack returned by m_21205_ is checked, so any other copy of the pickaxe
        // the player carries has no effect.
        if (!(heldItem.m_41720_() instanceof AutoSmeltPickaxeItem)) return;

        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
        BlockState state = event.getState();
        BlockPos pos = event.getPos();

        // Collect what the block would drop with the current tool
        List<ItemStack> originalDrops = new ArrayList<>(Block.m_49874_(state, serverLevel, pos, serverLevel.m_7702_(pos), player, heldItem));
        // With no drops the method returns before canceling, so the break goes on as an ordinary
        // break, with its own experience.
        if (originalDrops.isEmpty()) return;

        // Award experience
        int exp = event.getExpToDrop();
        // The event's value is read before canceling and passed on only when positive; zero means
        // the call is skipped entirely.
        if (exp > 0) {
            state.m_60734_().m_49805_(serverLevel, pos, exp);
        }

        // Smelt each drop and spawn it at the block's position
        for (ItemStack drop : originalDrops) {
            ItemStack smelted = smeltItem(serverLevel, drop);
            // Each smelted stack is spawned separately at pos, so a drop list of two stacks gives
            // two spawn calls even when both smelt to the same item.
            Block.m_49840_(serverLevel, pos, smelted);
        }

        // Remove the block without dropping loot, and wear the pickaxe as the canceled break would
        serverLevel.m_46953_(pos, false, player);
        heldItem.m_41686_(serverLevel, state, pos, player);
        event.setCanceled(true); // prevent vanilla drops and XP
    }
}
