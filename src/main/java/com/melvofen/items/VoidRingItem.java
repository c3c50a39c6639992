/*
 * Item whose m_6883_ callback deletes whole stacks of nine fixed item types from its carrier's
 * inventory. The scan runs once every ten steps of the player's f_19797_ counter, and only for
 * players where m_5776_() is false. The slot and selection arguments are ignored, so the ring acts
 * from any slot. Its tooltip has three lines.
 */
package com.melvofen.items;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class VoidRingItem extends Item {

    // Items removed from the carrier's inventory while the ring is held
    private static final Set<Item> VOID_ITEMS = Set.of(
        Items.f_42594_,
        Items.f_151035_,
        Items.f_42329_,
        Items.f_41832_,
        Items.f_42170_,
        Items.f_42064_,
        Items.f_41958_,
        Items.f_42048_,
        Items.f_151048_
    );

    public VoidRingItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    /**
     * Only Player entities are affected; other carriers and the m_5776_() side return at once, and
     * slotId and isSelected play no part.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.m_5776_() || !(entity instanceof Player player)) return;

        if (player.m_6144_()) return; // Skip if player is sneaking

        // Throttles the scan to counter values that are multiples of 10, such as 0, 10 and 20,
        // skipping the nine values in between.
        if (player.f_19797_ % 10 != 0) return;

        // Walks every index from 0 to m_6643_() - 1, including the ring's own slot; the ring
        // survives because its type is not in the set.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack invStack = player.m_150109_().m_8020_(i);
            if (!invStack.m_41619_() && VOID_ITEMS.contains(invStack.m_41720_())) {
                // The whole stack is replaced with ItemStack.f_41583_, whatever its count, so a
                // stack of 64 disappears in one pass.
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Lines are added in a fixed order (purple description, dark grey italic hint, grey list),
        // followed by whatever the superclass adds.
        tooltip.add(Component.m_237115_("tooltip.melvofen.void_ring")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.melvofen.void_ring.sneak")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.melvofen.void_ring.list")
                .m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
