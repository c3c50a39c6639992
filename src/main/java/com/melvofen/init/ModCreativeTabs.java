/*
 * Declares a single creative tab through a deferred register. The tab is built lazily from a
 * supplier that gives it a translatable title key, an XP_CRYSTAL stack supplier and a lambda that
 * feeds the nine ModItems entries to its output in a fixed order. None of this takes effect until
 * register is called with the mod event bus, as MelvoFen does.
 */
package com.melvofen.init;

import com.melvofen.MelvoFen;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MelvoFen.MOD_ID);

    public static final RegistryObject<CreativeModeTab> MELVOFEN_TAB = CREATIVE_MODE_TABS.register(
            "melvofen_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.melvofen"))
                    .m_257737_(() -> new ItemStack(ModItems.XP_CRYSTAL.get()))
                    .m_257501_((parameters, output) -> {
                        // Every get() here runs only when this lambda is invoked, not when the
                        // class loads. An item added to ModItems is listed in this tab only if a
                        // matching line is added here.
                        output.m_246326_(ModItems.MAGNET_RING.get());
                        output.m_246326_(ModItems.AUTO_SMELT_PICKAXE.get());
                        output.m_246326_(ModItems.LUMBERJACK_AXE.get());
                        output.m_246326_(ModItems.VOID_RING.get());
                        output.m_246326_(ModItems.XP_CRYSTAL.get());
                        output.m_246326_(ModItems.FARMERS_SICKLE.get());
                        output.m_246326_(ModItems.PORTABLE_ENDER_RING.get());
                        output.m_246326_(ModItems.BUILDERS_WAND.get());
                        output.m_246326_(ModItems.FEATHER_RING.get());
                    })
                    .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
