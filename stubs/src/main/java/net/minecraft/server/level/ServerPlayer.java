// Stand-in for the game (Minecraft 1.21.4): a player on the server. Its tick ticks its FoodData; it receives chat
// lines (printed, and kept in receivedMessages); its death is told to the server's chat; it right-clicks blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {

    private static final Logger LOGGER = LogUtils.getLogger();

    public final List<Component> receivedMessages = new ArrayList<>();

    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, Level level, String name) {
        super(level, name);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
        LOGGER.info("[chat to {}] {}", getDisplayName().getString(), message.getString());
    }

    @Override
    public void tick() {
        super.tick();
        getFoodData().tick(this);
    }

    @Override
    protected void die(DamageSource source) {
        server.broadcastSystemMessage(getCombatTracker().getDeathMessage());
    }

    /** Right-click on a block's face with the main-hand item: NeoForge's event first, then the item's use. */
    public void useItemOn(BlockPos pos, Direction face) {
        if (!NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos, face)).isCanceled()) {
            getMainHandItem().getItem().useOn(this, pos, face);
        }
    }
}
