// Stand-in for the game's start: loads the mod as Minecraft 1.20.1 with Forge 47 does and prints what it registered.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    private static Map<String, Object> registered;

    public static void main(String[] args) throws Exception {
        Map<String, Object> entries = load();
        entries.forEach((id, value) -> {
            if (value instanceof Item item) System.out.println(id + "  " + item.getDescription().getString());
            if (value instanceof CreativeModeTab tab) {
                System.out.println(id + "  " + tab.getDisplayName().getString());
                for (ItemStack stack : tab.getDisplayItems()) {
                    System.out.println("    " + stack.m_41720_().getDescription().getString());
                }
            }
        });
    }

    // The game loads its mods once; a later call answers what that load registered
    public static synchronized Map<String, Object> load() throws Exception {
        if (registered != null) return registered;
        ClassLoader loader = Launcher.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        // Reads only the first modId; Forge loads every mod the file lists.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modId.find()) throw new IllegalStateException("mods.toml names no modId");
        // Loads only this mod's en_us file; the game merges every mod's language files.
        Language.getInstance().load(loader.getResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json"));

        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) type.getConstructor().newInstance();
            }
        }

        IEventBus modEventBus = FMLJavaModLoadingContext.current.getModEventBus();
        Map<String, Object> entries = new LinkedHashMap<>();
        // Only these two registries fire; Forge fires RegisterEvent for every registry.
        for (ResourceKey<?> registry : List.of(ForgeRegistries.ITEMS, Registries.f_279569_)) {
            RegisterEvent event = new RegisterEvent(registry);
            modEventBus.post(event);
            entries.putAll(event.entries);
        }
        entries.forEach((id, value) -> {
            // Example: mymod:ruby becomes item.mymod.ruby; in the game an item derives this id
            // itself on first use.
            if (value instanceof Item item) item.descriptionId = "item." + id.replace(':', '.');
        });
        modEventBus.post(new FMLCommonSetupEvent());
        return registered = entries;
    }
}
