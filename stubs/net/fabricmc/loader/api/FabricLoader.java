/*
 * Stand-in for the Fabric loader's API: the config folder under the game's run folder, which
 * the system property stub.gameDir names (the working folder where it is not set).
 */
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("stub.gameDir", ".")).resolve("config");
    }
}
