// The start: one short example on the stand-in host. It boots in the game dir (run/ by default), prints the
// Ingredients tab, logs player Dev in, runs 80 server ticks with a client frame each (4 s), and stops.
package standin;

import java.nio.file.Path;
import java.util.List;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public final class Start {

    private static final Logger LOGGER = LogUtils.getLogger();

    private Start() {
    }

    public static void main(String[] args) throws InterruptedException {
        Host host = Host.boot(Path.of(args.length > 0 ? args[0] : "run"));
        for (ItemStack stack : CreativeModeTabs.tabs().get(CreativeModeTabs.INGREDIENTS).getDisplayItems()) {
            LOGGER.info("Ingredients tab: {} ({})", stack.getHoverName().getString(), stack.getItem());
        }
        host.join(host.client.getUser().getName());
        int framesDrawn = 0;
        List<GuiGraphics.Text> texts = List.of();
        for (int tick = 0; tick < 80; tick++) {
            host.server.tickServer();
            GuiGraphics frame = host.client.renderFrame();
            if (!frame.texts.isEmpty()) {
                framesDrawn++;
                texts = frame.texts;
            }
            Thread.sleep(50);
        }
        LOGGER.info("HUD: {} of 80 frames drew text{}", framesDrawn, texts.isEmpty() ? "" : ": " + texts);
    }
}
