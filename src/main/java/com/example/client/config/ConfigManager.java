package com.example.client.config;

import com.example.Colorplay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Reads and writes {@link ColorplayConfig} as JSON in the loader's config folder.
 */
public final class ConfigManager {
    /**
     * Pretty printing puts one field per line in the saved file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private ConfigManager() {
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(Colorplay.MOD_ID + ".json");
    }

    /** Returns the saved config, or the defaults where there is none or it cannot be read; never null. */
    public static ColorplayConfig load() {
        Path file = file();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                ColorplayConfig config = GSON.fromJson(reader, ColorplayConfig.class);
                // Gson gives null for an empty file, which also falls through to the defaults.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                Colorplay.LOGGER.error("[Colorplay] Could not read {}, using defaults.", file, e);
            }
        }
        return new ColorplayConfig();
    }

    /** Writes the whole config, creating the config folder where it is missing. */
    public static void save(ColorplayConfig config) {
        Path file = file();
        try {
            // Does nothing when the folder already exists.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            Colorplay.LOGGER.error("[Colorplay] Could not write {}.", file, e);
        }
    }
}
