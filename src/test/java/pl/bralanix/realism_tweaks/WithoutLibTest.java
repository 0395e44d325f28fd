package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, without the realism_tweaks_lib stand-in on the class path. */
class WithoutLibTest {

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    @Test
    void tagFeaturesFindNoBlocks() {
        assertFalse(RealismTweaks.isLibraryLoaded());
        HeavyBlocksTest.assertNothingBreaks();
    }
}
