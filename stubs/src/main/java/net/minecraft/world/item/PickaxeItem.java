// Stand-in for Minecraft's PickaxeItem: a pickaxe whose durability is its tier's uses.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41503_(tier.getUses()));
    }
}
