package com.example.client.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The single source of truth for everything Colorplay persists.
 */
public class ColorplayConfig {
    /** Master on/off switch. When false, no highlighting occurs anywhere. */
    public boolean enabled = true;

    /**
     * If true, the local player's own entity can be highlighted like any other
     * player. Defaults to false.
     */
    public boolean highlightSelf = false;

    /** Per-player settings keyed by UUID. */
    public Map<String, PlayerSetting> players = new LinkedHashMap<>();

    /** Per-mob-type settings keyed by the entity type's registry id (e.g. "minecraft:zombie"). */
    public Map<String, EntitySetting> mobs = new LinkedHashMap<>();

    /**
     * The no-arg constructor yields a disabled setting with color 0 and an empty name.
     */
    public static class PlayerSetting {
        /**
         * Turning a swatch off sets this false but keeps the entry and its last color.
         */
        public boolean enabled;

        /** 0xRRGGBB */
        public int color;

        /** Cached for display convenience; authoritative identity is the UUID key. */
        public String lastKnownName = "";

        public PlayerSetting() {
        }

        public PlayerSetting(boolean enabled, int color, String lastKnownName) {
            this.enabled = enabled;
            this.color = color;
            this.lastKnownName = lastKnownName;
        }
    }

    /**
     * Keyed in mobs by the type id string; the no-arg constructor yields disabled with color 0.
     */
    public static class EntitySetting {
        public boolean enabled;

        /** 0xRRGGBB */
        public int color;

        public EntitySetting() {
        }

        public EntitySetting(boolean enabled, int color) {
            this.enabled = enabled;
            this.color = color;
        }
    }
}
