/*
 * Item that, when used, opens a chest-style menu over the user's own m_36327_() container and
 * plays a sound at the player's position, doing both only when level.m_5776_() is false. It also
 * adds one purple tooltip line.
 */
package com.melvofen.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PortableEnderRingItem extends Item {

    public PortableEnderRingItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns true for every stack, whatever data the stack holds.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The menu and sound happen only where m_5776_() is false; on the other side control falls
        // straight through to the return.
        if (!level.m_5776_()) {
            // The factory receives the window id, the opener's inventory and the player, and wraps
            // that player's m_36327_() container, so each player sees their own contents.
            player.m_5893_(new SimpleMenuProvider(
                    (id, playerInv, p) -> ChestMenu.m_39237_(id, playerInv, p.m_36327_()),
                    Component.m_237115_("container.enderchest")
            ));
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11889_, SoundSource.PLAYERS, 0.5F, 1.0F);
        }

        // The stack is handed back unchanged, and the boolean passed is m_5776_(), so the result
        // differs between the two sides.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.melvofen.portable_ender_ring")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
