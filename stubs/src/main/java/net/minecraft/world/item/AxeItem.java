// Stand-in for Minecraft's AxeItem: an axe whose durability is its tier's uses.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41503_(tier.getUses()));
    }
}
