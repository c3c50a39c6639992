// Stand-in for Minecraft's Player: inventory, ender chest, experience, cooldowns, menus and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final SimpleContainer enderChestInventory = new SimpleContainer(27);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public Component menuTitle;
    private int containerCounter;
    public boolean creative;
    public int f_36078_;
    public float f_36080_;

    public Player(Level level) {
        super(level, 0.6F, 1.8F);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_5893_(MenuProvider provider) {
        if (m_9236_().m_5776_()) return;
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        menuTitle = provider.getDisplayName();
    }

    public SimpleContainer m_36327_() {
        return enderChestInventory;
    }

    /**
     * The action-bar flag is ignored and each message is simply appended to messages.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public int m_36323_() {
        if (f_36078_ >= 30) return 112 + (f_36078_ - 30) * 9;
        if (f_36078_ >= 15) return 37 + (f_36078_ - 15) * 5;
        return 7 + f_36078_ * 2;
    }

    /**
     * Unlike Minecraft, neither score nor total experience is tracked, and levels change in place.
     */
    public void m_6756_(int amount) {
        f_36080_ += (float) amount / m_36323_();
        while (f_36080_ < 0) {
            float rest = f_36080_ * m_36323_();
            if (f_36078_ > 0) {
                f_36078_--;
                f_36080_ = 1 + rest / m_36323_();
            } else {
                f_36080_ = 0;
            }
        }
        while (f_36080_ >= 1) {
            float rest = (f_36080_ - 1) * m_36323_();
            f_36078_++;
            f_36080_ = rest / m_36323_();
        }
    }
}
