// Stand-in for NeoForge 21.4: posted on the game bus when the server starts.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {

    public ServerStartingEvent(MinecraftServer server) {
    }
}
