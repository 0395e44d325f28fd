/*
 * Drives anvils and arrows in the shared overworld and checks which blocks the mod's heavy anvil
 * and arrow glass breaking features break. Each scene is built at a fresh x taken from nextX, so
 * scenes and drops left by earlier tests don't reach later ones. Placed and falling anvils break
 * pumpkins, melons and glass below them; the first two drop themselves, glass drops nothing, and
 * stone holds. For arrows, flyUntilStuck records the share of speed kept each time a pane broke.
 * WithoutLibTest reuses assertNothingBreaks with the features still on.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

/** The heavy anvil, placed and falling, and arrows through glass. */
class HeavyBlocksTest {

    /**
     * Moves on 10 blocks for each anvil scene and 100 for each pane scene; WaterFallTest counts
     * separately from 2000 in the same world.
     */
    private static int nextX = 4000;

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    private static Level level() {
        return TestGame.boot().server.overworld();
    }

    /** A block on stone at a new place; returns its position. */
    private static BlockPos onStone(Block block) {
        // The block sits at y 1 on stone at y 0, so it has a floor of its own; flag 3 is the
        // game's usual update-and-notify setting.
        BlockPos pos = new BlockPos(nextX += 10, 1, 0);
        level().setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        level().setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    /** A player places an anvil on top of the block at pos. */
    private static void placeAnvilOn(BlockPos pos) {
        ServerPlayer player = TestGame.boot().join("Smith");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ANVIL));
        // Using the anvil on the top face of pos places it in the block above, so the test block
        // is the one under the new anvil.
        player.useItemOn(pos, Direction.UP);
    }

    /**
     * Drops are matched by the item entity's block position, so an item that rolled into a
     * neighbouring block would not be counted.
     */
    private static List<String> dropsAt(BlockPos pos) {
        return level().getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity && e.blockPosition().equals(pos))
                .map(e -> ((ItemEntity) e).getItem().getItem().toString()).toList();
    }

    @Test
    void placedAnvilBreaksTheTaggedBlockBelow() {
        BlockPos pumpkin = onStone(Blocks.PUMPKIN);
        placeAnvilOn(pumpkin);
        assertTrue(level().getBlockState(pumpkin).isAir());
        assertEquals(List.of("minecraft:pumpkin"), dropsAt(pumpkin));

        BlockPos glass = onStone(Blocks.GLASS);
        placeAnvilOn(glass);
        assertTrue(level().getBlockState(glass).isAir());
        // Glass is broken but, unlike the pumpkin, leaves no drop.
        assertEquals(List.of(), dropsAt(glass));

        BlockPos stone = onStone(Blocks.STONE);
        placeAnvilOn(stone);
        // Stone under the placed anvil stays, as it is not one of the blocks that break.
        assertTrue(level().getBlockState(stone).is(Blocks.STONE));
    }

    @Test
    void fallingAnvilCrushesTheTaggedBlockBeforeLanding() {
        BlockPos melon = onStone(Blocks.MELON);
        // Released at y 9, the anvil falls onto the melon at y 1; 40 ticks is enough for it to
        // land and be removed, leaving an anvil block where the melon was.
        FallingBlockEntity anvil = FallingBlockEntity.fall(level(), new BlockPos(melon.getX(), 9, 0), Blocks.ANVIL.defaultBlockState());
        TestGame.tick(40);
        assertTrue(anvil.isRemoved());
        assertTrue(level().getBlockState(melon).is(Blocks.ANVIL));
        assertEquals(List.of("minecraft:melon"), dropsAt(melon));

        BlockPos glass = onStone(Blocks.GLASS_PANE);
        FallingBlockEntity.fall(level(), new BlockPos(glass.getX(), 9, 0), Blocks.ANVIL.defaultBlockState());
        TestGame.tick(40);
        assertEquals(List.of(), dropsAt(glass));
        assertTrue(level().getBlockState(glass).is(Blocks.ANVIL));
    }

    @Test
    void fastArrowBreaksPanesAheadUntilItIsTooSlow() {
        int x = paneRow();
        // Panes stand at y 5 and y 6, so an arrow starting near the top of the y 6 block and
        // sinking under gravity stays in the rows; only the y 6 row is counted by panesLeft.
        Arrow arrow = new Arrow(level(), x + 0.5, 6.99, 0.5);
        arrow.shoot(1, 0, 0, 3.0f, 0);
        List<Double> speedKept = flyUntilStuck(arrow, x);
        // 3.0 -> 1.8 -> 1.08 -> 0.65 -> 0.39 blocks per tick: four panes, then too slow for the fifth
        assertEquals(4, speedKept.size());
        speedKept.forEach(kept -> assertEquals(0.6 * 0.99, kept, 0.02)); // the game's drag takes the 0.99
        assertTrue(arrow.isInGround());
        // Four of the six counted panes are broken, leaving two.
        assertEquals(2, panesLeft(x));

        // two panes side by side: the first is broken ahead, the second on hit, in one tick
        int next = nextX += 100;
        BlockPos first = new BlockPos(next + 2, 6, 0);
        BlockPos second = new BlockPos(next + 3, 6, 0);
        level().setBlock(first, Blocks.GLASS_PANE.defaultBlockState(), 3);
        level().setBlock(second, Blocks.GLASS_PANE.defaultBlockState(), 3);
        Arrow through = new Arrow(level(), next + 0.5, 6.5, 0.5);
        through.shoot(1, 0, 0, 3.0f, 0);
        through.tick();
        assertTrue(level().getBlockState(first).isAir() && level().getBlockState(second).isAir());
        // Each pane keeps 0.6 of the speed, then the game's drag applies once: 3.0 × 0.6 × 0.6 ×
        // 0.99 ≈ 1.07 blocks per tick after the single tick.
        assertEquals(3.0 * 0.6 * 0.6 * 0.99, through.getDeltaMovement().x, 0.02);
    }

    @Test
    void mobBeforeThePaneIsHitAndThePaneStays() {
        int x = nextX += 100;
        BlockPos pane = new BlockPos(x + 5, 6, 0);
        level().setBlock(pane, Blocks.GLASS_PANE.defaultBlockState(), 3);
        Zombie zombie = new Zombie(level());
        zombie.setPos(x + 4, 5.5, 0.5);
        level().addFreshEntity(zombie);
        Arrow arrow = new Arrow(level(), x + 0.5, 6.5, 0.5);
        arrow.shoot(1, 0, 0, 3.0f, 0);
        arrow.tick();
        // The zombie stands in front of the pane, so the arrow hits it first and is removed; a
        // zombie's 20 health minus 6 leaves 14, and the pane is untouched.
        assertEquals(14, zombie.getHealth());
        assertTrue(arrow.isRemoved() && level().getBlockState(pane).is(Blocks.GLASS_PANE));
    }

    @Test
    void nothingBreaksWithTheFeaturesOff() {
        // Both features are switched off on the live config and turned back on in finally, as
        // every other test in the class shares it.
        RealismTweaksConfig.HEAVY_ANVIL.set(false);
        RealismTweaksConfig.ARROW_GLASS_BREAKING.set(false);
        try {
            assertNothingBreaks();
        } finally {
            RealismTweaksConfig.HEAVY_ANVIL.set(true);
            RealismTweaksConfig.ARROW_GLASS_BREAKING.set(true);
        }
    }

    /** Placed and falling anvils leave a pumpkin whole, and an arrow sticks in the first pane. */
    static void assertNothingBreaks() {
        BlockPos pumpkin = onStone(Blocks.PUMPKIN);
        placeAnvilOn(pumpkin);
        // With nothing broken, the placed anvil still sits on the pumpkin, so the falling one
        // lands on top of it; the pumpkin must survive both.
        FallingBlockEntity.fall(level(), new BlockPos(pumpkin.getX(), 9, 0), Blocks.ANVIL.defaultBlockState());
        TestGame.tick(40);
        assertTrue(level().getBlockState(pumpkin).is(Blocks.PUMPKIN));
        assertEquals(List.of(), dropsAt(pumpkin));

        int x = paneRow();
        Arrow arrow = new Arrow(level(), x + 0.5, 6.99, 0.5);
        arrow.shoot(1, 0, 0, 3.0f, 0);
        assertEquals(List.of(), flyUntilStuck(arrow, x));
        // The first pane is at x + 2, so the arrow must have stopped at or before it.
        assertTrue(arrow.isInGround() && arrow.position().x <= x + 2);
    }

    /** Six panes, two blocks high, every two blocks along x; returns where the row starts. */
    private static int paneRow() {
        // Panes go at x + 2, x + 4 up to x + 12, one air block apart.
        int x = nextX += 100;
        for (int pane = 1; pane <= 6; pane++) {
            level().setBlock(new BlockPos(x + pane * 2, 5, 0), Blocks.GLASS_PANE.defaultBlockState(), 3);
            level().setBlock(new BlockPos(x + pane * 2, 6, 0), Blocks.GLASS_PANE.defaultBlockState(), 3);
        }
        return x;
    }

    private static long panesLeft(int x) {
        return IntStream.rangeClosed(1, 6)
                .filter(pane -> level().getBlockState(new BlockPos(x + pane * 2, 6, 0)).is(Blocks.GLASS_PANE)).count();
    }

    /** Ticks the arrow until it sticks; for each pane it broke, the share of its speed along x that it kept. */
    private static List<Double> flyUntilStuck(Arrow arrow, int x) {
        List<Double> speedKept = new ArrayList<>();
        // At most 40 ticks, so an arrow that never sticks ends the loop; it stops as soon as the
        // arrow is in the ground.
        for (int tick = 0; tick < 40 && !arrow.isInGround(); tick++) {
            double speed = arrow.getDeltaMovement().x;
            long panes = panesLeft(x);
            arrow.tick();
            // A smaller count means this tick broke a pane; the ratio of x speed after the tick to
            // x speed before it covers both the pane's cut and the drag.
            if (panesLeft(x) < panes) {
                speedKept.add(arrow.getDeltaMovement().x / speed);
            }
        }
        return speedKept;
    }
}
