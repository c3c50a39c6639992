// Stand-in for Minecraft's Items: air and the items the void ring removes.
package net.minecraft.world.item;

public class Items {
    /**
     * These are bare Items with default properties, not the game's registered items or their
     * subclasses.
     */
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42594_ = new Item(new Item.Properties());
    public static final Item f_151035_ = new Item(new Item.Properties());
    public static final Item f_42329_ = new Item(new Item.Properties());
    public static final Item f_41832_ = new Item(new Item.Properties());
    public static final Item f_42170_ = new Item(new Item.Properties());
    public static final Item f_42064_ = new Item(new Item.Properties());
    public static final Item f_41958_ = new Item(new Item.Properties());
    public static final Item f_42048_ = new Item(new Item.Properties());
    public static final Item f_151048_ = new Item(new Item.Properties());
}
