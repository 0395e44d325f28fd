/*
 * Drops players 20 blocks into water pools of a chosen depth and checks the mod's fall damage and
 * death messages. aboveWater builds each pool at a new x and puts the player just above the
 * surface, moving down one block per tick with fallDistance 20, so one tick makes it land. Damage
 * is the game's 20 − 3 = 17 points times a factor set by depth, rounded up. Each death message
 * check accepts either of two lines for its case.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import pl.bralanix.realism_tweaks.config.RealismTweaksConfig;

class WaterFallTest {

    /**
     * Pools start at x 2000 and move 10 blocks each.
     */
    private static int nextX = 2000;

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    /** A pool of the given depth on stone, and a player just above it that has fallen 20 blocks. */
    private static ServerPlayer aboveWater(String name, int depth, float health) {
        int x = nextX += 10;
        Level level = TestGame.boot().server.overworld();
        level.setBlock(new BlockPos(x, 0, 0), Blocks.STONE.defaultBlockState(), 3);
        for (int y = 1; y <= depth; y++) {
            level.setBlock(new BlockPos(x, y, 0), Blocks.WATER.defaultBlockState(), 3);
        }
        ServerPlayer player = TestGame.boot().join(name);
        player.setHealth(health);
        // The top water block is at y depth, so y depth + 1.5 is half a block above the surface,
        // close enough that the next tick's downward move reaches the water.
        player.setPos(x + 0.5, depth + 1.5, 0.5);
        player.setDeltaMovement(new Vec3(0, -1, 0));
        player.fallDistance = 20;
        return player;
    }

    private static String deathMessage(ServerPlayer player) {
        List<Component> chat = player.receivedMessages;
        // The death message is read as the newest chat line the player received.
        return chat.get(chat.size() - 1).getString();
    }

    @Test
    void fallIntoWaterHurtsByDepthOnce() {
        ServerPlayer player = aboveWater("Diver", 3, 20);
        player.tick();
        assertEquals(20 - 9, player.getHealth()); // ceil(17 x 0.5)
        // Two more ticks in the water leave health unchanged: the damage is dealt once per fall.
        player.tick();
        player.tick();
        assertEquals(20 - 9, player.getHealth());

        // Depth picks the factor: 0.75 for 1 block, 0.5 for 3, 0.1 for 6, so deeper water hurts
        // less.
        ServerPlayer shallow = aboveWater("Paddler", 1, 20);
        shallow.tick();
        assertEquals(20 - 13, shallow.getHealth()); // ceil(17 x 0.75)
        ServerPlayer deep = aboveWater("Swimmer", 6, 20);
        deep.tick();
        assertEquals(20 - 2, deep.getHealth()); // ceil(17 x 0.1)
    }

    @Test
    void noDamageInWaterWithTheFeatureOff() {
        RealismTweaksConfig.WATER_FALL_DAMAGE.set(false);
        try {
            ServerPlayer player = aboveWater("Lucky", 3, 20);
            player.tick();
            assertEquals(20, player.getHealth());
        } finally {
            RealismTweaksConfig.WATER_FALL_DAMAGE.set(true);
        }
    }

    @Test
    void fatalFallsGetTheirOwnDeathMessages() {
        // With 2 health the fall kills, so a death message is sent.
        ServerPlayer deep = aboveWater("Deep", 4, 2);
        deep.tick();
        String message = deathMessage(deep);
        assertTrue(message.equals("Deep was flattened by the water's surface")
                || message.equals("Deep learned that water is hard from high enough"), message);

        ServerPlayer shallow = aboveWater("Shallow", 2, 2);
        shallow.tick();
        message = deathMessage(shallow);
        assertTrue(message.equals("Shallow dived into a kiddy pool from far too high")
                || message.equals("Shallow found the bottom of the shallow water face first"), message);

        ServerPlayer chased = aboveWater("Chased", 4, 20);
        // The zombie hits the player first so the fall counts as escaping a mob; health is then
        // set to 1 so the fall is fatal.
        new Zombie(chased.level()).doHurtTarget(chased);
        chased.setHealth(1);
        chased.tick();
        message = deathMessage(chased);
        assertTrue(message.equals("Chased leapt into the deep to escape Zombie and never came up")
                || message.equals("Chased made a desperate dive away from Zombie"), message);

        // Depth 0 leaves bare stone; the player moves to y 2.5 and pours the bucket onto the
        // stone's top face, so the water it lands in is its own.
        ServerPlayer showOff = aboveWater("ShowOff", 0, 5);
        showOff.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WATER_BUCKET));
        showOff.setPos(showOff.position().x, 2.5, 0.5);
        showOff.useItemOn(showOff.blockPosition().below().below(), Direction.UP);
        showOff.tick();
        message = deathMessage(showOff);
        assertTrue(message.equals("ShowOff tried a water bucket trick and showed off for the last time")
                || message.equals("ShowOff was humbled by the water they poured"), message);
    }

    @Test
    void fatalFallOntoStoneKeepsTheGamesMessage() {
        // Over bare stone the mod leaves the game's own fall message in place.
        ServerPlayer player = aboveWater("Stone", 0, 5);
        player.tick();
        assertEquals("Stone hit the ground too hard", deathMessage(player));
    }
}
