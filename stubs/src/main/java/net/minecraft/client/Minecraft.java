// Stand-in for the game's client (Minecraft 1.21.4): the user, the world and player once in one (none in the
// menus), the open screen and a window. No renderer: renderFrame posts RenderGuiEvent.Post with a GuiGraphics
// that records what is drawn, then draws the open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {

    private static Minecraft instance;

    public Level level;
    public Player player;
    public Screen screen;
    public final Font font = new Font();

    private final User user;
    private final Window window = new Window(854, 480, 2);

    public Minecraft(String userName) {
        this.user = new User(userName);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (screen != null) {
            screen.render(graphics, 0, 0, 0);
        }
        return graphics;
    }
}
