// Stand-in for Minecraft's Item: an item type and the hooks the game calls on it.
package net.minecraft.world.item;

import java.awt.Color;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    final int maxDamage;
    // Set when the item is registered, from its registry name
    public String descriptionId;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    public Component getDescription() {
        return Component.m_237115_(descriptionId);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /**
     * This is always false here, while Minecraft's Item gives any enchanted stack a glint.
     */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public boolean m_142522_(ItemStack stack) {
        return stack.getDamageValue() > 0;
    }

    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - stack.getDamageValue() * 13.0F / maxDamage);
    }

    public int m_142159_(ItemStack stack) {
        float health = Math.max(0.0F, 1.0F - (float) stack.getDamageValue() / maxDamage);
        return Color.HSBtoRGB(health / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public static class Properties {
        int maxDamage;

        /**
         * The size is ignored here, while Minecraft records it as the item's stack limit.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }

        /**
         * Minecraft also sets the stack limit to one here, but this stub only stores the
         * durability.
         */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
