package com.example.client;

import com.example.client.config.ColorplayConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

/**
 * Central decision point for "what color, if any, should this entity be drawn with?".
 */
public final class HighlightManager {
    private HighlightManager() {
    }

    /**
     * Returns the highlight RGB color (0xRRGGBB) for the given entity, or null
     * if the entity should not be highlighted.
     */
    public static Integer getHighlightColor(class_1297 entity) {
        ColorplayConfig config = ColorplayClient.CONFIG;
        if (config == null || !config.enabled) {
            return null;
        }
        if (entity == null) {
            return null;
        }

        // Players resolve only through the UUID map and never fall through to the mobs map.
        if (entity instanceof class_1657 player) {
            class_310 client = class_310.method_1551();
            // Self is matched by UUID against field_1724; when it is null, no player is treated as
            // self.
            if (!config.highlightSelf && client.field_1724 != null
                    && client.field_1724.method_5667().equals(player.method_5667())) {
                return null;
            }
            ColorplayConfig.PlayerSetting setting = config.players.get(player.method_5667().toString());
            if (setting == null || !setting.enabled) {
                return null;
            }
            return setting.color;
        }

        class_2960 typeId = class_7923.field_41177.method_10221(entity.method_5864());
        if (typeId == null) {
            return null;
        }
        // Disabled entries keep their color but still yield null.
        ColorplayConfig.EntitySetting setting = config.mobs.get(typeId.toString());
        if (setting == null || !setting.enabled) {
            return null;
        }
        return setting.color;
    }

    /** Convenience wrapper for callers that just need a boolean. */
    public static boolean isHighlighted(class_1297 entity) {
        return getHighlightColor(entity) != null;
    }
}
