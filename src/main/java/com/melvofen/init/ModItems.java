/*
 * Holds one deferred register for every item of the mod and exposes each item as a static
 * RegistryObject created from a supplier. Item construction therefore waits until register
 * attaches ITEMS to the mod event bus. Other classes, such as the creative tab, read items only
 * through these handles' get().
 */
package com.melvofen.init;

import com.melvofen.MelvoFen;
import com.melvofen.items.AutoSmeltPickaxeItem;
import com.melvofen.items.BuildersWandItem;
import com.melvofen.items.FarmersSickleItem;
import com.melvofen.items.FeatherRingItem;
import com.melvofen.items.LumberjackAxeItem;
import com.melvofen.items.MagnetRingItem;
import com.melvofen.items.PortableEnderRingItem;
import com.melvofen.items.VoidRingItem;
import com.melvofen.items.XpCrystalItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Registry names passed below must be unique within this register and are combined with
     * MelvoFen.MOD_ID. The tool entries take Tiers.DIAMOND plus modifiers: pickaxe 1 and
     * -2.8f, axe 5.0f and -3.0f, sickle 0 and -2.0f. The axe's damage is a float to match
     * LumberjackAxeItem's constructor.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MelvoFen.MOD_ID);

    // ─── Tool / Ring Items ────────────────────────────────────

    /** Magnet Ring — passively pulls nearby items toward the carrier. */
    public static final RegistryObject<Item> MAGNET_RING = ITEMS.register("magnet_ring",
            () -> new MagnetRingItem(new Item.Properties().m_41487_(1)));

    /** Auto-Smelt Pickaxe — breaks blocks and automatically smelts their drops. */
    public static final RegistryObject<Item> AUTO_SMELT_PICKAXE = ITEMS.register("auto_smelt_pickaxe",
            () -> new AutoSmeltPickaxeItem(Tiers.DIAMOND, 1, -2.8f, new Item.Properties()));

    /** Lumberjack Axe — breaks connected logs in a single hit. */
    public static final RegistryObject<Item> LUMBERJACK_AXE = ITEMS.register("lumberjack_axe",
            () -> new LumberjackAxeItem(Tiers.DIAMOND, 5.0f, -3.0f, new Item.Properties()));

    /**
     * Shares the m_41487_(1) properties used by the magnet ring. Like every entry, its class is
     * constructed only inside the supplier.
     */
    public static final RegistryObject<Item> VOID_RING = ITEMS.register("void_ring",
            () -> new VoidRingItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> XP_CRYSTAL = ITEMS.register("xp_crystal",
            () -> new XpCrystalItem(new Item.Properties().m_41487_(1)));

    /** Farmer's Sickle — right-click to harvest and replant mature crops in a 5×5 area. */
    public static final RegistryObject<Item> FARMERS_SICKLE = ITEMS.register("farmers_sickle",
            () -> new FarmersSickleItem(Tiers.DIAMOND, 0, -2.0f, new Item.Properties()));

    public static final RegistryObject<Item> PORTABLE_ENDER_RING = ITEMS.register("portable_ender_ring",
            () -> new PortableEnderRingItem(new Item.Properties().m_41487_(1)));

    /** Builder's Wand — right-click a block face to extend a 3×3 area of that block type outward. */
    public static final RegistryObject<Item> BUILDERS_WAND = ITEMS.register("builders_wand",
            () -> new BuildersWandItem(new Item.Properties().m_41503_(256)));

    /**
     * This class also supplies the fall handler that MelvoFen registers on the Forge
     * EVENT_BUS, separately from this item registration.
     */
    public static final RegistryObject<Item> FEATHER_RING = ITEMS.register("feather_ring",
            () -> new FeatherRingItem(new Item.Properties().m_41487_(1)));

    /**
     * Called from the MelvoFen constructor; until then none of the suppliers above have run.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
