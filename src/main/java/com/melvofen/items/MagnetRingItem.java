/*
 * Provides a ring whose effect runs in m_6883_ for each carried stack. On the server, it collects
 * live item entities in a box around the player and sets each one's velocity toward the player, or
 * moves the item straight onto the player when it is already close. No state is kept between
 * calls.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Magnet Ring
 *
 * While the player carries (hotbar or inventory) this ring, nearby dropped item
 * entities within {@link #MAGNET_RANGE} blocks of the player are pulled
 * toward them. Sneaking suspends the effect.
 */
public class MagnetRingItem extends Item {

    /**
     * MAGNET_RANGE is applied to the player's bounding box through m_82400_, so the search area is
     * a box, not a sphere.
     */
    private static final double MAGNET_RANGE  = 8.0;
    private static final double PULL_SPEED    = 0.45; // blocks per tick toward player

    public MagnetRingItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // permanent enchantment glint
    }

    // ─── Tick handler ────────────────────────────────────────────────────────────

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.m_5776_() || !(entity instanceof Player player)) return;

        // Sneak suspends the passive pull
        if (player.m_6144_()) return;

        AABB area = player.m_20191_().m_82400_(MAGNET_RANGE);
        List<ItemEntity> nearbyItems = level.m_6443_(ItemEntity.class, area,
                itemEntity -> itemEntity.m_6084_() && !itemEntity.m_32063_());

        for (ItemEntity item : nearbyItems) {
            double dx = player.m_20185_() - item.m_20185_();
            // The target point sits 0.5 above the player's y position.
            double dy = player.m_20186_() + 0.5 - item.m_20186_();
            double dz = player.m_20189_() - item.m_20189_();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // The 0.5 threshold also keeps dist away from zero in the division below.
            if (dist > 0.5) {
                // Scaling by PULL_SPEED / dist makes the velocity's length 0.45. An item at dx 4,
                // dy 0, dz 3 has dist 5, so factor is 0.09 and the velocity is (0.36, 0, 0.27).
                double factor = PULL_SPEED / dist;
                item.m_20334_(dx * factor, dy * factor, dz * factor);
            } else {
                // Close enough — move it onto the player
                item.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            }
        }
    }

    // ─── Tooltip ────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.magnet_ring")
                .m_130940_(ChatFormatting.GRAY));
        tooltipComponents.add(Component.m_237115_("tooltip.melvofen.magnet_ring.sneak")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
