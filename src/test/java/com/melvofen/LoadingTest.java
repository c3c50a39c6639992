package com.melvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import com.melvofen.init.ModItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.Launcher;

import org.junit.jupiter.api.Test;

class LoadingTest {

    static final List<String> ITEMS = List.of("magnet_ring", "auto_smelt_pickaxe", "lumberjack_axe", "void_ring",
            "xp_crystal", "farmers_sickle", "portable_ender_ring", "builders_wand", "feather_ring");

    @Test
    void loadingRegistersTheNineItemsAndTheTabInOrder() throws Exception {
        Map<String, Object> registered = Launcher.load();

        List<String> expected = new java.util.ArrayList<>(ITEMS.stream().map(name -> "melvofen:" + name).toList());
        expected.add("melvofen:melvofen_tab");
        assertEquals(expected, List.copyOf(registered.keySet()));

        CreativeModeTab tab = (CreativeModeTab) registered.get("melvofen:melvofen_tab");
        assertEquals(ITEMS.stream().map(name -> registered.get("melvofen:" + name)).toList(),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.XP_CRYSTAL.get(), tab.getIconItem().m_41720_());
    }
}
