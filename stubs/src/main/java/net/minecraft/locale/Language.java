// Stand-in for Minecraft's Language: the English text of each translation key, read from language files.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Language INSTANCE = new Language();

    /**
     * Empty until load runs; the game's instance starts with its bundled English text.
     */
    private final Map<String, String> text = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public void load(InputStream json) {
        text.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType()));
    }

    public String getOrDefault(String key) {
        return text.getOrDefault(key, key);
    }
}
