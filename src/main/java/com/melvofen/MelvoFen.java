/*
 * Builds the mod at load time. The constructor gets the mod event bus and attaches the item and
 * creative-tab deferred registers to it, then hooks commonSetup there. Gameplay handlers for block
 * breaking and falling go on the global Forge EVENT_BUS as static method references. The tab
 * register reads items through ModItems, so both registers must be attached here during
 * construction.
 */
package com.melvofen;

import com.mojang.logging.LogUtils;
import com.melvofen.init.ModCreativeTabs;
import com.melvofen.init.ModItems;
import com.melvofen.items.AutoSmeltPickaxeItem;
import com.melvofen.items.FeatherRingItem;
import com.melvofen.items.LumberjackAxeItem;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MelvoFen.MOD_ID)
public class MelvoFen {
    public static final String MOD_ID = "melvofen";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MelvoFen() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // Block-breaking event handlers
        MinecraftForge.EVENT_BUS.addListener(AutoSmeltPickaxeItem::onBlockBreak);
        // The pickaxe and axe handlers both see every BreakEvent. Each returns early unless its
        // own item is held, and the pickaxe handler cancels the event when it acts.
        MinecraftForge.EVENT_BUS.addListener(LumberjackAxeItem::onBlockBreak);

        // Fall damage event handler
        MinecraftForge.EVENT_BUS.addListener(FeatherRingItem::onLivingFall);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("MelvoFen common setup initialized!");
    }
}
