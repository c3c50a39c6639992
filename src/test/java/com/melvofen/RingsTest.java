/*
 * Exercises the ring items and the XP crystal against test levels and players. Each test builds a
 * player holding the item in slot 0 through ToolsTest.player. It then drives the item the way the
 * game would, through per-slot inventory ticks, main-hand use or a fall event posted on the Forge
 * bus. Finally it asserts the effect on entities, inventory slots, experience, chat messages or
 * open menus. Most tests also repeat the action on a client level, or while sneaking, to check
 * that the item does nothing there.
 */
package com.melvofen;

import static com.melvofen.ToolsTest.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.melvofen.init.ModItems;
import com.melvofen.items.XpCrystalItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.javafmlmod.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RingsTest {

    @BeforeAll
    static void load() throws Exception {
        // Loading once before all tests registers the items behind the ModItems suppliers and puts
        // the mod's handlers on the event bus, which every test depends on.
        Launcher.load();
    }

    /**
     * Calls m_6883_ on the item in every inventory slot with its stack, level, player and slot
     * index, flagging only the selected slot, as a per-tick inventory update does. This lets a
     * ring act from whatever slot it sits in.
     */
    static void tick(Player player) {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            stack.m_41720_().m_6883_(stack, player.m_9236_(), player, slot, slot == player.m_150109_().selected);
        }
    }

    static ItemEntity drop(Level level, double x, double y, double z) {
        // The kind of item dropped does not matter to the ring tests; only its position and motion
        // are read.
        ItemEntity item = new ItemEntity(level, x, y, z, new ItemStack(Items.f_42329_));
        level.addFreshEntity(item);
        return item;
    }

    @Test
    void magnetRingPullsNearbyItems() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, ModItems.MAGNET_RING.get());
        player.m_6034_(0, 64, 0);
        ItemEntity near = drop(level, 4, 64.5, 3), close = drop(level, 0.2, 64.6, 0.2);
        ItemEntity far = drop(level, 20, 64, 0), delayed = drop(level, 2, 64, 0);
        // An item with a pickup delay above zero must be left alone by the magnet.
        delayed.pickupDelay = 10;

        tick(player);

        // near sits 4 east and 3 south of the player and half a block higher. The expected motion
        // of (-0.36, 0, -0.27) points back toward the player in the same 4:3 ratio, with no
        // vertical part.
        assertEquals(-0.36, near.getDeltaMovement().x(), 1e-9);
        assertEquals(0, near.getDeltaMovement().y(), 1e-9);
        assertEquals(-0.27, near.getDeltaMovement().z(), 1e-9);
        // close starts within a fraction of a block of the player and is expected to be moved
        // straight onto the player's position rather than given motion.
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(close.m_20185_(), close.m_20186_(), close.m_20189_()));
        // far is 20 blocks away and must not move.
        assertEquals(0, far.getDeltaMovement().x());
        assertEquals(0, delayed.getDeltaMovement().x());

        // Motion is reset so the next check shows whether the sneaking tick moved the item again.
        // Both sneaking and a client-side level must leave items still.
        near.m_20334_(0, 0, 0);
        player.shiftKeyDown = true;
        tick(player);
        Level client = new Level(true);
        Player clientPlayer = player(client, ModItems.MAGNET_RING.get());
        ItemEntity clientItem = drop(client, 4, 0.5, 3);
        tick(clientPlayer);
        assertEquals(0, near.getDeltaMovement().x());
        assertEquals(0, clientItem.getDeltaMovement().x());
    }

    @Test
    void voidRingEmptiesListedBlocksEveryTenTicks() {
        Player player = player(new ServerLevel(), ModItems.VOID_RING.get());
        Item[] voided = {Items.f_42594_, Items.f_151035_, Items.f_42329_, Items.f_41832_, Items.f_42170_,
                Items.f_42064_, Items.f_41958_, Items.f_42048_, Items.f_151048_};
        for (int i = 0; i < voided.length; i++) player.m_150109_().m_6836_(i + 1, new ItemStack(voided[i], 64));
        player.m_150109_().m_6836_(10, new ItemStack(ModItems.XP_CRYSTAL.get()));

        // At 15, which is not a multiple of ten, nothing may be cleared yet. At 20 the ring acts,
        // but only when the player is not sneaking and only on the server, as the next checks
        // show.
        player.f_19797_ = 15;
        tick(player);
        assertFalse(player.m_150109_().m_8020_(1).m_41619_());
        player.f_19797_ = 20;
        player.shiftKeyDown = true;
        tick(player);
        assertFalse(player.m_150109_().m_8020_(1).m_41619_());
        Player clientPlayer = player(new Level(true), ModItems.VOID_RING.get());
        clientPlayer.m_150109_().m_6836_(1, new ItemStack(Items.f_42594_));
        tick(clientPlayer);
        assertFalse(clientPlayer.m_150109_().m_8020_(1).m_41619_());

        player.shiftKeyDown = false;
        tick(player);
        // All nine listed stacks must be gone after one qualifying tick. Slot 0 (the ring itself)
        // and slot 10 (the crystal) are not on the list and must survive.
        for (int slot = 1; slot <= 9; slot++) assertTrue(player.m_150109_().m_8020_(slot).m_41619_());
        assertFalse(player.m_150109_().m_8020_(0).m_41619_());
        assertFalse(player.m_150109_().m_8020_(10).m_41619_());
    }

    static InteractionResult use(Player player) {
        // Uses the main-hand item through m_7203_ and keeps only the InteractionResult, dropping
        // the returned stack.
        return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).result();
    }

    static String lastMessage(Player player) {
        // The newest chat message the player received; this throws if none was sent.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void xpCrystalStoresAndGivesBackExperience() {
        Player player = player(new ServerLevel(), ModItems.XP_CRYSTAL.get());
        ItemStack crystal = player.m_21205_();
        // Level 5 with no progress is 55 points. Storing 10 leaves 45 points, which is level 4 (40
        // points) plus 5 of the 15 needed for the next level, hence the expected 4 and 5/15.
        player.f_36078_ = 5; // 55 points

        assertEquals(InteractionResult.SUCCESS, use(player));
        assertEquals(10, XpCrystalItem.getStoredXP(crystal));
        assertEquals(4, player.f_36078_);
        assertEquals(5.0F / 15, player.f_36080_, 1e-6);
        assertEquals("Stored 10 XP (10 / 1000)", lastMessage(player));
        // Each use is expected to put the crystal on a 5-tick cooldown.
        assertEquals(5, player.m_36335_().cooldowns.get(ModItems.XP_CRYSTAL.get()));

        player.shiftKeyDown = true;
        // Sneaking reverses the transfer. Taking the 10 points back returns the player to exactly
        // 55 points, which is level 5 with no progress.
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertEquals(0, XpCrystalItem.getStoredXP(crystal));
        assertEquals(5, player.f_36078_);
        assertEquals(0, player.f_36080_, 1e-6);
        assertEquals("Took back 10 XP (0 / 1000 left)", lastMessage(player));
    }

    @Test
    void xpCrystalRefusesWhatItCannotDo() {
        Player player = player(new ServerLevel(), ModItems.XP_CRYSTAL.get());
        ItemStack crystal = player.m_21205_();
        Item item = crystal.m_41720_();
        // An empty crystal shows neither a bar nor a glint.
        assertFalse(item.m_142522_(crystal) || item.m_5812_(crystal));

        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals("You have no experience to store", lastMessage(player));
        player.shiftKeyDown = true;
        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals("The crystal is empty", lastMessage(player));

        XpCrystalItem.setStoredXP(crystal, 1000);
        player.shiftKeyDown = false;
        player.f_36078_ = 5;
        // A full crystal at 1000 refuses to store. The level must stay at 5, so the refusal
        // happens before any experience is taken.
        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals("The crystal is full", lastMessage(player));
        assertEquals(5, player.f_36078_);

        XpCrystalItem.setStoredXP(crystal, 500);
        assertTrue(item.m_142522_(crystal) && item.m_5812_(crystal));
        // At 500 of 1000 the crystal shows both the bar and the glint, and m_142158_ is expected
        // to give 7.
        assertEquals(7, item.m_142158_(crystal));
    }

    @Test
    void portableEnderRingOpensTheEnderChestOnTheServer() {
        Player player = player(new ServerLevel(), ModItems.PORTABLE_ENDER_RING.get());
        // On the server the ring opens a 3-row ChestMenu over the player's m_36327_ container and
        // answers CONSUME.
        assertEquals(InteractionResult.CONSUME, use(player));
        ChestMenu menu = (ChestMenu) player.containerMenu;
        assertSame(player.m_36327_(), menu.container);
        assertEquals(3, menu.rows);
        assertEquals("Ender Chest", player.menuTitle.getString());

        Player clientPlayer = player(new Level(true), ModItems.PORTABLE_ENDER_RING.get());
        // On a client the ring answers SUCCESS but must open no menu.
        assertEquals(InteractionResult.SUCCESS, use(clientPlayer));
        assertNull(clientPlayer.containerMenu);
    }

    @Test
    void featherRingCancelsAPlayersFallDamage() {
        ServerLevel level = new ServerLevel();
        Player carrier = player(level, ModItems.MAGNET_RING.get());
        // Slot 20 is outside the hotbar, so this proves the ring works from anywhere in the
        // inventory. The magnet ring in slot 0 shows that the held item does not matter.
        carrier.m_150109_().m_6836_(20, new ItemStack(ModItems.FEATHER_RING.get()));
        // Forge's post returns true when a handler canceled the event; here that cancellation
        // means no fall damage.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(carrier, 10, 1)));

        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player(level, ModItems.MAGNET_RING.get()), 10, 1)));
        // A non-player entity whose hand reports a feather ring. Its fall must go through, because
        // the handler only looks at players.
        LivingEntity other = new LivingEntity(level, 0.6F, 1.8F) {
            @Override
            public ItemStack m_21120_(InteractionHand hand) {
                return new ItemStack(ModItems.FEATHER_RING.get());
            }
        };
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(other, 10, 1)));
    }
}
