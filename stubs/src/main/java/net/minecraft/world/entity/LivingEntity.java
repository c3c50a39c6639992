// Stand-in for Minecraft's LivingEntity: an entity that holds items in its hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level, float width, float height) {
        super(level, width, height);
    }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    /**
     * This does nothing here, while Minecraft broadcasts the break event so clients can show it.
     */
    public void m_21190_(InteractionHand hand) {
    }
}
