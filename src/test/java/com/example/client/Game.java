package com.example.client;

import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.stub.StubLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

/** Starts the game as the loader does, and plays it as a person would. */
final class Game {
    /**
     * Must name the same file as ConfigManager, whose name is Colorplay.MOD_ID plus ".json".
     */
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("colorplay.json");

    private Game() {
    }

    /** A new start with this config file, or with none. */
    static class_310 start(String configJson) throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        // Each start drops the file an earlier test saved; null then means the defaults.
        Files.deleteIfExists(CONFIG_FILE);
        if (configJson != null) {
            Files.writeString(CONFIG_FILE, configJson);
        }
        return StubLoader.startClient();
    }

    /** Joins a world with these players in the tab list; the first is the local player. */
    static List<class_1657> join(class_310 client, String... names) {
        // A new handler gives an empty tab list, so a second join does not keep an earlier one's
        // players.
        client.networkHandler = new class_634();
        List<class_1657> players = new ArrayList<>();
        for (String name : names) {
            GameProfile profile = new GameProfile(UUID.randomUUID(), name);
            client.networkHandler.method_2880().add(new class_640(profile));
            players.add(players.isEmpty() ? new class_746(profile) : new class_1657(profile));
        }
        // The cast holds because the first player is made as class_746; with no names, get(0)
        // throws.
        client.field_1724 = (class_746) players.get(0);
        return players;
    }

    static class_437 pressBracketAndTick(class_310 client) {
        client.pressKey(93);
        client.tick();
        // Whatever screen is open after the tick, which may be one that was already open, or null.
        return client.field_1755;
    }

    static List<class_332.Text> render(class_437 screen) {
        // A new frame per render, so only this frame's texts are returned.
        class_332 frame = new class_332();
        screen.method_25394(frame, 0, 0, 0);
        return frame.texts;
    }

    static class_332.Text find(class_437 screen, String text) {
        // Throws NoSuchElementException when the text is not drawn.
        return render(screen).stream().filter(t -> t.text().equals(text)).findFirst().orElseThrow();
    }

    /** Clicks where a text is drawn, such as a button's label. */
    static void click(class_437 screen, String text) {
        class_332.Text drawn = find(screen, text);
        screen.method_25402(new class_11909(drawn.x(), drawn.y() + 1), false);
    }

    /** Clicks the swatch of the row so labelled: the label is 4 px in, the swatch the row's last 70 px. */
    static void clickSwatch(class_437 screen, String label) {
        class_332.Text drawn = find(screen, label);
        // The label's x plus 261 lands inside the swatch, and y plus 4 lands inside the row.
        screen.method_25402(new class_11909(drawn.x() + 261, drawn.y() + 4), false);
    }
}
