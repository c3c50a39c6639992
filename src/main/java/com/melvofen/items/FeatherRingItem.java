/*
 * Provides a ring whose effect sits in the static onLivingFall handler, which MelvoFen registers
 * on the Forge bus. When a player lands while carrying this ring anywhere in the inventory, the
 * handler cancels the fall event, so no fall damage is taken. Other entities are left alone.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class FeatherRingItem extends Item {

    public FeatherRingItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    // ─── Event handler (registered on Forge EVENT_BUS) ──────────────────────────

    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() instanceof FeatherRingItem) {
                event.setCanceled(true); // no fall damage
                return;
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.melvofen.feather_ring")
                .m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
