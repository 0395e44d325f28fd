/*
 * Runs the game without the tag library and checks what happens instead. Tag-based features break
 * nothing, a joining player gets one chat warning with a download link, and the HUD shows a fading
 * warning box for a fixed number of frames. HeavyBlocksTest.assertNothingBreaks is reused with
 * both features left on, so the blocks stay whole only because no tagged blocks are found.
 */
package pl.bralanix.realism_tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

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

    @Test
    void loginGetsTheChatWarningOnceAboutThreeSecondsLater() throws InterruptedException {
        Host host = TestGame.boot();
        long loggedIn = System.currentTimeMillis();
        ServerPlayer first = host.join("Newcomer");
        // Joining again under the same name must not bring a second warning.
        ServerPlayer again = host.join("Newcomer");
        // Ticks in real time until the first message arrives, for up to 10 seconds; the 3000 ms
        // check below shows the warning waits about three seconds.
        while (first.receivedMessages.isEmpty() && System.currentTimeMillis() - loggedIn < 10000) {
            host.server.tickServer();
            Thread.sleep(50);
        }
        for (int tick = 0; tick < 10; tick++) { // time for a second warning, were one sent
            host.server.tickServer();
            Thread.sleep(50);
        }
        assertTrue(System.currentTimeMillis() - loggedIn >= 3000);
        List<String> lines = first.receivedMessages.stream().map(Component::getString).toList();
        assertEquals(9, lines.size());
        assertEquals(lines.get(0), lines.get(8));
        assertEquals("➤ Please install: [CLICK HERE TO DOWNLOAD]", lines.get(7));
        ClickEvent link = first.receivedMessages.get(7).getSiblings().get(1).getStyle().clickEvent();
        assertEquals(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://modrinth.com/mod/realism-tweaks-tag-lib"), link);
        assertTrue(again.receivedMessages.isEmpty());
    }

    @Test
    void hudWarningShowsFor399FramesInAWorld() {
        Host host = TestGame.boot();
        // With no level and no player the HUD draws nothing, showing the warning appears only in a
        // world.
        host.client.level = null;
        host.client.player = null;
        assertTrue(host.client.renderFrame().texts.isEmpty());
        host.join("Viewer");
        List<GuiGraphics> frames = new ArrayList<>();
        for (int frame = 0; frame < 410; frame++) {
            frames.add(host.client.renderFrame());
        }
        // Frames 0 to 398 each draw 4 texts and 5 fills; from frame 399 on, nothing is drawn.
        assertTrue(frames.subList(0, 399).stream().allMatch(f -> f.texts.size() == 4 && f.fills.size() == 5));
        assertTrue(frames.subList(399, 410).stream().allMatch(f -> f.texts.isEmpty() && f.fills.isEmpty()));
        GuiGraphics.Text title = frames.get(200).texts.get(0);
        // The box is 400 wide, from x 13 to 413, in black at alpha 180; the title at x 213 is its
        // centre.
        assertEquals(new GuiGraphics.Text("⚠ WARNING: MISSING DEPENDENCY ⚠", 213, 20, 0xFFFF5555), title);
        assertEquals(new GuiGraphics.Fill(13, 10, 413, 90, 180 << 24), frames.get(200).fills.get(0));
        // fading in over the first 40 frames and out over the last 60
        assertEquals(6, frames.get(0).texts.get(0).color() >>> 24);
        // Alpha is 255 × (frame + 1) / 40 fading in, 6 at frame 0, and 255 × (399 − frame) / 60
        // fading out, 127 at frame 369 and 4 at frame 398.
        assertEquals(127, frames.get(369).texts.get(0).color() >>> 24);
        assertEquals(4, frames.get(398).texts.get(0).color() >>> 24);
    }
}
