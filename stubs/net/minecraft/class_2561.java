/*
 * Stand-in for Minecraft's text (class_2561): a literal string, or a translation key that
 * resolves through the loaded mods' en_us.json and shows itself where none has it.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String value;
    private final boolean translatable;

    private class_2561(String value, boolean translatable) {
        this.value = value;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    /** Called by the loader stand-in with a mod's language file. */
    public static void addTranslations(Map<String, String> translations) {
        TRANSLATIONS.putAll(translations);
    }

    public String getString() {
        return translatable ? TRANSLATIONS.getOrDefault(value, value) : value;
    }
}
