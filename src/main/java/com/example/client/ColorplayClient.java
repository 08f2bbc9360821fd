package com.example.client;

import com.example.Colorplay;
import com.example.client.config.ColorplayConfig;
import com.example.client.config.ConfigManager;
import com.example.client.gui.ColorplayScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client-only entrypoint: loads config, registers the key binding, and wires
 * the open-menu key to a tick handler that opens {@link ColorplayScreen}.
 */
public class ColorplayClient implements ClientModInitializer {

    /** Live config instance shared by the client code and the GUI. */
    public static ColorplayConfig CONFIG;

    /** Registered keybind (rebindable via Controls). */
    public static class_304 OPEN_MENU_KEY;

    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(Colorplay.MOD_ID, "main"));

    @Override
    public void onInitializeClient() {
        // CONFIG must be set before the tick handler or the GUI runs; HighlightManager tolerates
        // null, the screen does not.
        CONFIG = ConfigManager.load();

        OPEN_MENU_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.colorplay.open_menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_BRACKET, // default "]"
                CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop handles every press method_1436 reports this tick; while field_1755 is
            // non-null it still runs but opens nothing.
            while (OPEN_MENU_KEY.method_1436()) {
                if (client.field_1755 == null) {
                    // Opened with a null parent, so closing the screen later passes null to
                    // method_1507.
                    client.method_1507(new ColorplayScreen(null));
                }
            }
        });

        Colorplay.LOGGER.info("[Colorplay] Client initialized. Highlighting is {}.",
                CONFIG.enabled ? "enabled" : "disabled");
    }

    /** Persists the current config. Called by the GUI after every change. */
    public static void saveConfig() {
        // Writes the whole config on every toggle click; nothing is batched.
        ConfigManager.save(CONFIG);
    }

    /** Convenience accessor for the current client instance. */
    public static class_310 client() {
        return class_310.method_1551();
    }
}
