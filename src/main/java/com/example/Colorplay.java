/*
 * Holds the mod id "colorplay", a logger named after it, and a helper that builds an id from that
 * namespace and a given path.
 */
package com.example;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Colorplay {
    public static final String MOD_ID = "colorplay";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private Colorplay() {
    }

    /** Convenience namespaced id factory. */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
