package pl.bralanix.realism_tweaks;

import java.nio.file.Path;

import standin.Host;

/** The tests' game: the stand-in host, booted once per test JVM in a game dir of its own under target/. */
public final class TestGame {

    public static final Path DIR = Path.of("target", "game-" + ProcessHandle.current().pid());

    private TestGame() {
    }

    public static Host boot() {
        return Host.boot(DIR);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            boot().server.tickServer();
        }
    }
}
