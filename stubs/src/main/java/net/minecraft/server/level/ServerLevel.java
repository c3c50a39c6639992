// Stand-in for Minecraft's ServerLevel: the server's level, which holds the recipes.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final RecipeManager recipeManager = new RecipeManager();

    public ServerLevel() {
        super(false);
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }
}
