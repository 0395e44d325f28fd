// Stand-in for the game (Minecraft 1.21.4): the vanilla blocks that the runs place.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {

    public static final Block AIR = register("air", false, Fluids.EMPTY);
    public static final Block STONE = register("stone", true, Fluids.EMPTY);
    public static final Block WATER = register("water", false, Fluids.WATER);
    public static final Block GLASS = register("glass", true, Fluids.EMPTY);
    /**
     * A full solid cube in this stub, unlike the game, where panes and anvils have smaller shapes.
     */
    public static final Block GLASS_PANE = register("glass_pane", true, Fluids.EMPTY);
    public static final Block PUMPKIN = register("pumpkin", true, Fluids.EMPTY);
    public static final Block MELON = register("melon", true, Fluids.EMPTY);
    public static final Block ANVIL = register("anvil", true, Fluids.EMPTY);

    private Blocks() {
    }

    private static Block register(String name, boolean solid, Fluid fluid) {
        return new Block(ResourceLocation.withDefaultNamespace(name), solid, fluid);
    }
}
