// Stand-in for Minecraft's Inventory: 36 main slots, 4 armour and 1 offhand, with a selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory() {
        super(41);
    }
}
