// Stand-in for Minecraft's SmeltingRecipe: one ingredient item smelts to a result stack.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record SmeltingRecipe(Item ingredient, ItemStack result) implements Recipe<Container> {
    @Override
    public boolean matches(Container container, Level level) {
        // Matches one exact item in slot 0; the game's Ingredient may accept several.
        return container.m_8020_(0).m_150930_(ingredient);
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.f_44108_;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }
}
