// Stand-in for NeoForge 21.4: events about a player. NeoForge's getEntity() answers a Player; here it answers a
// LivingEntity, since the mod's `getEntity() instanceof Player player` compiles only so on Java 17 (Java 21 allows it).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {

    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public LivingEntity getEntity() {
        return player;
    }

    protected Player getPlayer() {
        return player;
    }

    /** Posted on the game bus when a player joins the server. */
    public static class PlayerLoggedInEvent extends PlayerEvent {

        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }
}
