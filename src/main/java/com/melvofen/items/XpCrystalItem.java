/*
 * Item that banks player experience in its stack's "StoredXP" tag, kept between 0 and 1000. When
 * m_5776_() is false, each use moves at most 10 points. Sneaking withdraws points into the player.
 * Otherwise the crystal draws from the player's total, which getPlayerTotalXP computes from level
 * and progress. The stored amount also drives the m_5812_ flag, a 13-step bar and the tooltip.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class XpCrystalItem extends Item {

    private static final String TAG_STORED_XP = "StoredXP";
    /**
     * The cap is enforced both by setStoredXP's clamp and by the headroom check in the absorb
     * branch.
     */
    private static final int MAX_XP = 1000;
    /**
     * Per-click limit in both directions; a smaller amount moves when less is available.
     */
    private static final int XP_PER_USE = 10;

    public XpCrystalItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // True only while points are stored, so an empty or tagless stack reports false.
        return getStoredXP(stack) > 0;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Returns at once with nothing changed; all transfers happen on the side where m_5776_()
        // is false.
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Sneak + right-click: withdraw XP to player
        if (player.m_6144_()) {
            int stored = getStoredXP(stack);
            if (stored <= 0) {
                player.m_5661_(Component.m_237115_("message.melvofen.xp_crystal.empty")
                        .m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            // Takes what remains when fewer than 10 are stored; for example, 7 stored gives 7 and
            // leaves 0.
            int toWithdraw = Math.min(XP_PER_USE, stored);
            // The crystal is debited before the player is credited through m_6756_, and the
            // message re-reads the stored value after the write.
            setStoredXP(stack, stored - toWithdraw);
            player.m_6756_(toWithdraw);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F, 1.0F);
            player.m_5661_(Component.m_237110_("message.melvofen.xp_crystal.withdraw",
                    toWithdraw, getStoredXP(stack), MAX_XP).m_130940_(ChatFormatting.GREEN), true);
        } else {
            // Normal right-click: absorb XP from player
            int stored = getStoredXP(stack);
            // A full crystal rejects the click before any player total is computed.
            if (stored >= MAX_XP) {
                player.m_5661_(Component.m_237115_("message.melvofen.xp_crystal.full")
                        .m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            // Calculate total XP from player
            int playerXP = getPlayerTotalXP(player);
            if (playerXP <= 0) {
                player.m_5661_(Component.m_237115_("message.melvofen.xp_crystal.no_xp")
                        .m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            // Takes the smallest of 10, the player's total and the remaining room; for example,
            // 995 stored and 50 player points gives min(10, min(50, 5)) = 5.
            int toStore = Math.min(XP_PER_USE, Math.min(playerXP, MAX_XP - stored));
            // A negative amount passed to m_6756_ takes the points from the player before the
            // crystal is credited.
            player.m_6756_(-toStore);
            setStoredXP(stack, stored + toStore);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11887_, SoundSource.PLAYERS, 0.5F, 1.2F);
            player.m_5661_(Component.m_237110_("message.melvofen.xp_crystal.store",
                    toStore, getStoredXP(stack), MAX_XP).m_130940_(ChatFormatting.AQUA), true);
        }

        // The cooldown of 5 is set only after a transfer; every failure path returns early without
        // it, so a failed click can be retried at once.
        player.m_36335_().m_41524_(this, 5);
        return InteractionResultHolder.m_19090_(stack);
    }

    public static int getStoredXP(ItemStack stack) {
        // A stack with no tag reads as 0 without creating one.
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128451_(TAG_STORED_XP) : 0;
    }

    public static void setStoredXP(ItemStack stack, int xp) {
        // Clamps to 0..1000 before writing, so -5 stores 0 and 1200 stores 1000.
        stack.m_41784_().m_128405_(TAG_STORED_XP, Math.max(0, Math.min(xp, MAX_XP)));
    }

    private static int getPlayerTotalXP(Player player) {
        // Calculate total XP based on level
        int level = player.f_36078_;
        int total;
        if (level <= 16) {
            total = level * level + 6 * level;
        } else if (level <= 31) {
            total = (int) (2.5 * level * level - 40.5 * level + 360);
        } else {
            total = (int) (4.5 * level * level - 162.5 * level + 2220);
        }
        // Adds f_36080_ scaled by m_36323_(); the int cast truncates toward zero.
        total += (int) (player.f_36080_ * player.m_36323_());
        return total;
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // True only while points are stored, matching m_5812_.
        return getStoredXP(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Maps the stored amount onto 0..13 with rounding; for example, 500 gives 6.5, which
        // rounds to 7, and 1000 gives 13.
        return Math.round((float) getStoredXP(stack) / MAX_XP * 13.0F);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0x00FF00; // Green bar
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The value is read fresh on each call, so the tooltip follows every store and withdrawal.
        int stored = getStoredXP(stack);
        tooltip.add(Component.m_237110_("tooltip.melvofen.xp_crystal.stored",
                stored, MAX_XP).m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_("tooltip.melvofen.xp_crystal.use")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.melvofen.xp_crystal.withdraw_tip")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
