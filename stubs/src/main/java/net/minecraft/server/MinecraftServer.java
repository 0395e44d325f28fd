// Stand-in for the game's integrated server (Minecraft 1.21.4): one level, its players, and the tasks handed to it,
// which run on the server's thread at its next tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class MinecraftServer implements Executor {

    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Level overworld = new Level();
    private final List<ServerPlayer> players = new ArrayList<>();

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public Level overworld() {
        return overworld;
    }

    /** A player joins the level; NeoForge posts PlayerLoggedInEvent. */
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        overworld.addFreshEntity(player);
        players.add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void broadcastSystemMessage(Component message) {
        players.forEach(player -> player.sendSystemMessage(message));
    }

    /** One tick: the queued tasks, then the level. */
    public void tickServer() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        overworld.tick();
    }
}
