/*
 * Stand-in for Minecraft's client (class_310): the one client of this run, its screen, its
 * player and connection, its tick and the keys pressed on it. Its window is 854 x 480 at GUI
 * scale 2, so a screen opens at 427 x 240 GUI pixels.
 */
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    /** The connection to a world; null out of one. */
    public class_634 networkHandler;
    final class_327 textRenderer = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // A null screen stays null here; Minecraft's client puts up its title screen when out of a
        // world.
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    /** One client tick, at whose end the END_CLIENT_TICK handlers run. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.fire(this);
    }

    /** A key pressed on the window: it reaches the bindings registered for its key code. */
    public void pressKey(int keyCode) {
        class_304.onKeyPressed(keyCode);
    }
}
