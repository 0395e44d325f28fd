// Stand-in for NeoForge 21.4: posted on each mod bus after common setup, on the client only.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
