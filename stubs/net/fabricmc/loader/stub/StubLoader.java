/*
 * Stand-in for the Fabric loader's own part, run as a java agent (-javaagent with this
 * folder's jar): it reads each mod's fabric.mod.json from the class path, applies the mixin
 * configs it names with the real Mixin library before the game's classes load, and, once the
 * game client exists, makes the mods' language files known and calls their client entrypoints.
 */
package net.fabricmc.loader.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class StubLoader {
    private static final List<JsonObject> MODS = new ArrayList<>();

    private StubLoader() {
    }

    /** Runs before the game's main: the mixins are in place before any game class loads. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", StubMixinService.class.getName());
        MixinBootstrap.init();
        // Else the side is UNKNOWN and a config's client list is skipped.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Enumeration<URL> found = ClassLoader.getSystemResources("fabric.mod.json");
        while (found.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(found.nextElement().openStream(), UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                MODS.add(mod);
                // Only string entries are read; Fabric also takes objects with config and
                // environment.
                for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer((StubMixinService) MixinService.getService());
    }

    /**
     * Starts the game client: a new client, the mods' language files, then each mod's client
     * entrypoints, in the order fabric.mod.json lists them.
     */
    public static class_310 startClient() throws IOException, ReflectiveOperationException {
        // Each call runs the entrypoints again on a new client; Fabric runs them once.
        class_310 client = new class_310();
        for (JsonObject mod : MODS) {
            String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(lang)) {
                if (in != null) {
                    class_2561.addTranslations(new Gson().fromJson(new InputStreamReader(in, UTF_8),
                            new TypeToken<Map<String, String>>() { }.getType()));
                }
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement entrypoint : entrypoints != null && entrypoints.has("client")
                    ? entrypoints.getAsJsonArray("client") : List.<JsonElement>of()) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                        .getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
        return client;
    }
}
