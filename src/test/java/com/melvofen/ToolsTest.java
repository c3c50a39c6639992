/*
 * Checks the tools and the builder's wand against test levels. The auto-smelt pickaxe and the
 * lumberjack axe are driven by posting block-break events on the Forge bus. The farmer's sickle
 * and the wand are driven by calling m_6225_ with a UseOnContext. Shared helpers build a player
 * holding an item in slot 0, blocks with fixed loot and plain items, while spawned counts the
 * drops and experience orbs left in the level. Each test sets up blocks, acts once or a few times,
 * then asserts block states, drops, stack counts and tool damage; client levels check that the
 * server-only effects stay off.
 */
package com.melvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.melvofen.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ToolsTest {

    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    /**
     * Also used by RingsTest. The held item goes in slot 0, which the assertions then read back as
     * the main-hand stack through m_21205_.
     */
    static Player player(Level level, Item held) {
        Player player = new Player(level);
        player.m_150109_().m_6836_(0, new ItemStack(held));
        return player;
    }

    /**
     * A non-null drop becomes the block's only loot, a single stack of one. Passing null gives a
     * block with no loot at all.
     */
    static Block block(Item drop) {
        Block block = new Block(false);
        if (drop != null) block.loot.add(new ItemStack(drop));
        return block;
    }

    static Item item() {
        return new Item(new Item.Properties());
    }

    /**
     * Keeps the level's spawn order, so index 0 is the oldest matching entity; several tests rely
     * on this when indexing drops.
     */
    static <T> List<T> spawned(Level level, Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Fires the break event as the game does, and breaks the block itself unless it was canceled. */
    static boolean breakBlock(Level level, Player player, BlockPos pos, int exp) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player);
        event.setExpToDrop(exp);
        // The auto-smelt pickaxe is expected to cancel the event and do the break itself. The
        // level's own break below runs only when no handler canceled.
        boolean canceled = MinecraftForge.EVENT_BUS.post(event);
        if (!canceled) level.m_46953_(pos, true, player);
        return canceled;
    }

    @Test
    void autoSmeltPickaxeSpawnsSmeltedLootAndExperience() {
        ServerLevel level = new ServerLevel();
        Item rawIron = item(), ingot = item();
        // Registers rawIron smelting into ingot, so the ore's loot has a result to turn into.
        level.m_7465_().recipes.add(new SmeltingRecipe(rawIron, new ItemStack(ingot)));
        Block ore = new Block(false);
        ore.loot.add(new ItemStack(rawIron, 2));
        level.m_7731_(ORIGIN, ore.defaultBlockState(), 3);

        Player player = player(level, ModItems.AUTO_SMELT_PICKAXE.get());
        // The pickaxe handles this break, so the event comes back canceled.
        assertTrue(breakBlock(level, player, ORIGIN, 3));

        // The block must still be gone and one point of damage taken, although the canceled event
        // skipped the level's own break.
        assertTrue(level.m_8055_(ORIGIN).m_60713_(Blocks.AIR));
        assertEquals(1, player.m_21205_().getDamageValue());
        List<ItemEntity> drops = spawned(level, ItemEntity.class);
        assertEquals(1, drops.size());
        assertSame(ingot, drops.get(0).getItem().m_41720_());
        // Both raw pieces are smelted, so the loot count of 2 carries over to the ingot stack. The
        // stack spawns at y 64.5, half a block above the block's base.
        assertEquals(2, drops.get(0).getItem().m_41613_());
        assertEquals(64.5, drops.get(0).m_20186_());
        // The 3 experience points set on the event must reappear as orbs, in whatever split, with
        // values summing to 3.
        assertEquals(3, spawned(level, ExperienceOrb.class).stream().mapToInt(orb -> orb.value).sum());

        // A block whose loot carries its block entity's data, as a filled shulker box does
        BlockEntity contents = new BlockEntity();
        contents.data.m_128405_("Items", 5);
        level.m_7731_(ORIGIN, block(item()).defaultBlockState(), 3);
        level.setBlockEntity(ORIGIN, contents);
        breakBlock(level, player, ORIGIN, 0);
        // Index 1, because the ingot from the first break is still in the level. The new drop must
        // carry the block entity's Items value of 5 in its tag.
        assertEquals(5, spawned(level, ItemEntity.class).get(1).getItem().m_41784_().m_128451_("Items"));
    }

    @Test
    void autoSmeltPickaxeLeavesOtherBreaksAlone() {
        ServerLevel level = new ServerLevel();
        Item stone = item();
        level.m_7731_(ORIGIN, block(stone).defaultBlockState(), 3);
        // Loot with no smelting recipe is still handled by the pickaxe, so the event is canceled,
        // but it drops unchanged.
        assertTrue(breakBlock(level, player(level, ModItems.AUTO_SMELT_PICKAXE.get()), ORIGIN, 0));
        assertSame(stone, spawned(level, ItemEntity.class).get(0).getItem().m_41720_());

        level.m_7731_(ORIGIN, block(null).defaultBlockState(), 3);
        // With no loot to drop, the pickaxe leaves the break to the game and the event is not
        // canceled.
        assertFalse(breakBlock(level, player(level, ModItems.AUTO_SMELT_PICKAXE.get()), ORIGIN, 0));

        level.m_7731_(ORIGIN, block(stone).defaultBlockState(), 3);
        // Any other held item leaves the break alone.
        assertFalse(breakBlock(level, player(level, ModItems.MAGNET_RING.get()), ORIGIN, 0));

        Level client = new Level(true);
        client.m_7731_(ORIGIN, block(stone).defaultBlockState(), 3);
        // On a client level the pickaxe must not intervene.
        assertFalse(breakBlock(client, player(client, ModItems.AUTO_SMELT_PICKAXE.get()), ORIGIN, 0));
    }

    static Block log() {
        // Each call makes a new Block with its own loot item. The logs tag is what marks it as a
        // log for the axe in these tests.
        Block log = block(item());
        log.tags.add(BlockTags.f_13106_);
        return log;
    }

    @Test
    void lumberjackAxeBreaksEveryConnectedLog() {
        ServerLevel level = new ServerLevel();
        Block log = log();
        // a trunk, a log touching it by an edge, one touching that by a corner, and a separate log
        List<BlockPos> tree = List.of(ORIGIN, ORIGIN.m_7918_(0, 1, 0), ORIGIN.m_7918_(1, 2, 0), ORIGIN.m_7918_(2, 3, 1));
        BlockPos apart = ORIGIN.m_7918_(5, 0, 0);
        tree.forEach(pos -> level.m_7731_(pos, log.defaultBlockState(), 3));
        level.m_7731_(apart, log.defaultBlockState(), 3);
        Player player = player(level, ModItems.LUMBERJACK_AXE.get());

        // The event is posted by hand without removing the block, so the origin stays a log. The
        // axe must not cancel the break; it only clears the connected logs beyond the origin.
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, ORIGIN, log.defaultBlockState(), player);
        assertFalse(MinecraftForge.EVENT_BUS.post(event));

        assertTrue(level.m_8055_(ORIGIN).m_60713_(log));
        tree.subList(1, 4).forEach(pos -> assertTrue(level.m_8055_(pos).m_60713_(Blocks.AIR)));
        // apart is five blocks away with nothing between, so it is not connected and must remain.
        assertTrue(level.m_8055_(apart).m_60713_(log));
        assertEquals(3, spawned(level, ItemEntity.class).size());
        // One drop and one point of damage per extra log: three logs beyond the origin give 3 of
        // each.
        assertEquals(3, player.m_21205_().getDamageValue());
    }

    @Test
    void lumberjackAxeStopsAtItsLimits() {
        ServerLevel level = new ServerLevel();
        Block log = log();
        for (int y = 0; y < 200; y++) level.m_7731_(ORIGIN.m_7918_(0, y, 0), log.defaultBlockState(), 3);
        Player player = player(level, ModItems.LUMBERJACK_AXE.get());
        breakBlock(level, player, ORIGIN, 0);
        // This time the level's break removes the origin and the axe clears 127 more logs. That
        // gives 127 damage and 128 drops, leaving logs at y 128 and up.
        assertEquals(127, player.m_21205_().getDamageValue());
        assertEquals(128, spawned(level, ItemEntity.class).size());

        // an axe two uses from breaking breaks two logs, then itself
        player = player(level, ModItems.LUMBERJACK_AXE.get());
        // The callback given with the 1559 damage does nothing, so only the damage value changes.
        player.m_21205_().m_41622_(1559, player, p -> { });
        level.entities.clear();
        // Entities were cleared so the count starts fresh. y 128 is the lowest log left from the
        // first run; the level's break drops one and the axe two more, for 3, before the stack
        // empties.
        breakBlock(level, player, ORIGIN.m_7918_(0, 128, 0), 0);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(3, spawned(level, ItemEntity.class).size());

        // a lone log, and a block that is not a log beside a log
        BlockPos lone = ORIGIN.m_7918_(9, 0, 9), stone = ORIGIN.m_7918_(20, 0, 20);
        level.m_7731_(lone, log.defaultBlockState(), 3);
        level.m_7731_(stone, block(item()).defaultBlockState(), 3);
        level.m_7731_(stone.m_7918_(0, 1, 0), log.defaultBlockState(), 3);
        for (BlockPos pos : List.of(lone, stone)) {
            player = player(level, ModItems.LUMBERJACK_AXE.get());
            breakBlock(level, player, pos, 0);
            // Neither break may cost durability. The lone log has no neighbours to chain to, and
            // breaking a block that is not a log must never start a chain, even with a log
            // directly above it.
            assertEquals(0, player.m_21205_().getDamageValue());
        }
        assertTrue(level.m_8055_(stone.m_7918_(0, 1, 0)).m_60713_(log));
    }

    static InteractionResult use(Level level, Player player, BlockPos pos, Direction face) {
        // With a null player a fresh wand stack is made, so the context can be tested without any
        // player.
        ItemStack held = player == null ? new ItemStack(ModItems.BUILDERS_WAND.get()) : player.m_21205_();
        return held.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, pos, face));
    }

    @Test
    void farmersSickleHarvestsFullGrownCropsInTheSquare() {
        ServerLevel level = new ServerLevel();
        CropBlock wheat = new CropBlock();
        wheat.loot.add(new ItemStack(item()));
        for (int dx = -2; dx <= 2; dx++) {
            // The crop state is built with the given age, as the age() checks read back. The dz ==
            // 0 row stays at 3, so five young crops sit inside the 5 by 5 square and the other 20
            // are full-grown at 7.
            for (int dz = -2; dz <= 2; dz++) level.m_7731_(ORIGIN.m_7918_(dx, 0, dz), wheat.m_52289_(dz == 0 ? 3 : 7), 3);
        }
        BlockPos outside = ORIGIN.m_7918_(3, 0, 0), above = ORIGIN.m_7918_(0, 1, 0);
        level.m_7731_(outside, wheat.m_52289_(7), 3);
        level.m_7731_(above, wheat.m_52289_(7), 3);
        Player player = player(level, ModItems.FARMERS_SICKLE.get());

        assertEquals(InteractionResult.SUCCESS, use(level, player, ORIGIN, Direction.UP));

        // One drop and one point of damage per harvested crop: 25 crops minus 5 young ones gives
        // 20.
        assertEquals(20, spawned(level, ItemEntity.class).size());
        assertEquals(20, player.m_21205_().getDamageValue());
        for (int dx = -2; dx <= 2; dx++) {
            // Harvested crops are replanted at age 0 instead of being removed, and the young ones
            // keep their age of 3.
            for (int dz = -2; dz <= 2; dz++) assertEquals(dz == 0 ? 3 : 0, level.m_8055_(ORIGIN.m_7918_(dx, 0, dz)).age());
        }
        // outside is three blocks along x and above is one layer up, so both are beyond the square
        // the sickle works on.
        assertEquals(7, level.m_8055_(outside).age());
        assertEquals(7, level.m_8055_(above).age());

        // nothing full-grown is left: the hoe's own use answers
        assertEquals(InteractionResult.PASS, use(level, player, ORIGIN, Direction.UP));

        Level client = new Level(true);
        client.m_7731_(ORIGIN, wheat.m_52289_(7), 3);
        assertEquals(InteractionResult.SUCCESS, use(client, player(client, ModItems.FARMERS_SICKLE.get()), ORIGIN, Direction.UP));
        // On a client the use still answers SUCCESS, but the crop must keep its age of 7.
        assertEquals(7, client.m_8055_(ORIGIN).age());
    }

    static Block placeable() {
        Block block = block(null);
        // Links the block to an item, so the wand can match inventory stacks against the clicked
        // block.
        block.item = item();
        return block;
    }

    @Test
    void buildersWandCopiesTheFloorUpward() {
        ServerLevel level = new ServerLevel();
        Block stone = placeable();
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) level.m_7731_(ORIGIN.m_7918_(u, 0, v), stone.defaultBlockState(), 3);
        }
        Player player = player(level, ModItems.BUILDERS_WAND.get());
        player.m_150109_().m_6836_(1, new ItemStack(stone.item, 5));
        player.m_150109_().m_6836_(2, new ItemStack(stone.item, 10));

        // Clicking the top face fills the 3 by 3 layer directly above the floor.
        assertEquals(InteractionResult.CONSUME, use(level, player, ORIGIN, Direction.UP));

        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) assertTrue(level.m_8055_(ORIGIN.m_7918_(u, 1, v)).m_60713_(stone));
        }
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        // Stacks are drawn in slot order. Slot 1's 5 blocks go first, then 4 of slot 2's 10 leave
        // 6, for 9 blocks placed and 9 points of damage.
        assertEquals(6, player.m_150109_().m_8020_(2).m_41613_());
        assertEquals(9, player.m_21205_().getDamageValue());
    }

    @Test
    void buildersWandSkipsWhatItCannotFill() {
        ServerLevel level = new ServerLevel();
        Block stone = placeable(), dirt = placeable();
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) level.m_7731_(ORIGIN.m_7918_(u, 0, v), stone.defaultBlockState(), 3);
        }
        // The floor corner at (1, 0, 1) is dirt, so the spot above it does not copy the clicked
        // floor.
        level.m_7731_(ORIGIN.m_7918_(1, 0, 1), dirt.defaultBlockState(), 3);
        // This spot above the floor is already occupied.
        level.m_7731_(ORIGIN.m_7918_(-1, 1, -1), dirt.defaultBlockState(), 3);
        Player player = player(level, ModItems.BUILDERS_WAND.get());
        player.m_150109_().m_6836_(1, new ItemStack(stone.item, 5));

        // seven spots qualify, and the five blocks carried run out first
        use(level, player, ORIGIN, Direction.UP);
        int placed = 0;
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) placed += level.m_8055_(ORIGIN.m_7918_(u, 1, v)).m_60713_(stone) ? 1 : 0;
        }
        assertEquals(5, placed);
        // The spot over the dirt floor stays empty, and the occupied spot keeps its dirt.
        assertTrue(level.m_8055_(ORIGIN.m_7918_(1, 1, 1)).m_60713_(Blocks.AIR));
        assertTrue(level.m_8055_(ORIGIN.m_7918_(-1, 1, -1)).m_60713_(dirt));

        // a creative player on an east face: the wall's plane, for nothing
        Player creative = player(level, ModItems.BUILDERS_WAND.get());
        // The creative player carries no stone at all, so filling all nine spots shows that
        // creative use needs no supply.
        creative.creative = true;
        BlockPos wall = ORIGIN.m_7918_(10, 0, 0);
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) level.m_7731_(wall.m_7918_(0, u, v), stone.defaultBlockState(), 3);
        }
        // On the east face of a wall that stands in the y-z plane, the 3 by 3 is laid out in that
        // plane one block further east.
        assertEquals(InteractionResult.CONSUME, use(level, creative, wall, Direction.EAST));
        for (int u = -1; u <= 1; u++) {
            for (int v = -1; v <= 1; v++) assertTrue(level.m_8055_(wall.m_7918_(1, u, v)).m_60713_(stone));
        }
        // A creative player's wand takes no damage.
        assertEquals(0, creative.m_21205_().getDamageValue());

        level.m_7731_(ORIGIN.m_7918_(30, 0, 0), block(null).defaultBlockState(), 3);
        // A block made by block(null) has no item assigned, and the wand passes on it; a context
        // with no player passes as well.
        assertEquals(InteractionResult.PASS, use(level, player, ORIGIN.m_7918_(30, 0, 0), Direction.UP));
        assertEquals(InteractionResult.PASS, use(level, null, ORIGIN, Direction.UP));
    }
}
