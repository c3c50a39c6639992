// Stand-in for Minecraft's UseOnContext: a right-click with an item on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack,
                           BlockPos pos, Direction face) {
    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    @Nullable
    public Player m_43723_() {
        return player;
    }

    public Direction m_43719_() {
        return face;
    }

    public ItemStack m_43722_() {
        return itemStack;
    }

    public InteractionHand m_43724_() {
        return hand;
    }
}
