// Stand-in for NeoForge 21.4: the stand-in host runs as the client, with its integrated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {

    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
