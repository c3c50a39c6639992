// Stand-in for Minecraft's HoeItem: a hoe whose durability is its tier's uses.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41503_(tier.getUses()));
    }
}
