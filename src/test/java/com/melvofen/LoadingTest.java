/*
 * Loads the mod through the launcher and checks what it registers. The nine item names and the
 * creative tab must come out in registration order, and the tab must list the items in that same
 * order with the XP crystal as its icon. Every item's name and tooltip lines must read as
 * translated text rather than a raw translation key.
 */
package com.melvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.melvofen.init.ModItems;
import com.melvofen.items.XpCrystalItem;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.fml.javafmlmod.Launcher;

import org.junit.jupiter.api.Test;

class LoadingTest {

    /**
     * Expected registration order. Both the registry key order and the tab's display order are
     * compared against this list, so a new item has to be inserted at the position where it is
     * registered.
     */
    static final List<String> ITEMS = List.of("magnet_ring", "auto_smelt_pickaxe", "lumberjack_axe", "void_ring",
            "xp_crystal", "farmers_sickle", "portable_ender_ring", "builders_wand", "feather_ring");

    @Test
    void loadingRegistersTheNineItemsAndTheTabInOrder() throws Exception {
        Map<String, Object> registered = Launcher.load();

        // The keys are compared as an ordered list, so this relies on the returned map keeping
        // insertion order; the tab is expected last, after all nine items.
        assertEquals(Stream.concat(ITEMS.stream(), Stream.of("melvofen_tab")).map(name -> "melvofen:" + name).toList(),
                List.copyOf(registered.keySet()));

        CreativeModeTab tab = (CreativeModeTab) registered.get("melvofen:melvofen_tab");
        assertEquals(ITEMS.stream().map(name -> registered.get("melvofen:" + name)).toList(),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.XP_CRYSTAL.get(), tab.getIconItem().m_41720_());
    }

    @Test
    void namesAndTooltipsComeOutAsText() throws Exception {
        Map<String, Object> registered = Launcher.load();
        assertEquals("MelvoFen", ((CreativeModeTab) registered.get("melvofen:melvofen_tab")).getDisplayName().getString());

        for (String name : ITEMS) {
            Item item = (Item) registered.get("melvofen:" + name);
            ItemStack stack = new ItemStack(item);
            // Written on every stack so the crystal's tooltip has a known amount to format; the
            // other items are still checked for untranslated lines.
            XpCrystalItem.setStoredXP(stack, 40);
            List<Component> lines = new ArrayList<>(List.of(item.getDescription()));
            item.m_7373_(stack, null, lines, TooltipFlag.NORMAL);
            for (Component line : lines) {
                // A line that still looks like a dotted lowercase key, such as
                // tooltip.melvofen.feather_ring, means no translation was found, because
                // Language.getOrDefault hands back the key itself when it is missing.
                assertFalse(line.getString().matches("[a-z]+(\\.[a-z_]+)+"), name + ": " + line.getString());
            }
            // Index 1 is the first tooltip line after the item's name, which sits at index 0.
            if (item == ModItems.XP_CRYSTAL.get()) assertEquals("Stored XP: 40 / 1000", lines.get(1).getString());
        }
    }
}
