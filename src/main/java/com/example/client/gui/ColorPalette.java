package com.example.client.gui;

/**
 * The fixed set of colors cycled through by the toggle swatches in the menu.
 * The first entry (index 0) is reserved for "off" (rendered as a translucent
 * swatch); cycling off -> color[1] -> ... -> color[n-1] -> off.
 */
public final class ColorPalette {
    /** 0xRRGGBB. Index 0 is the "off" sentinel and is not used as a render color. */
    public static final int[] COLORS = new int[]{
            0xFFFFFF, // off (placeholder; never applied)
            0xFF5555, // red
            0x55FF55, // green
            0x5555FF, // blue
            0xFFFF55, // yellow
            0x55FFFF, // cyan
            0xFF55FF, // magenta
            0xFFAA00, // orange
            0xAA55FF, // purple
            0xFFFFFF, // white
    };

    private ColorPalette() {
    }

    /** Returns the next index in the cycle (wrapping) including the leading "off" slot. */
    public static int next(int currentIndex) {
        // With 10 entries, next(9) = 10 % 10 = 0, so white wraps back to off.
        return (currentIndex + 1) % COLORS.length;
    }

    /** The actual RGB for a cycle index. Index 0 should not be passed here directly. */
    public static int colorAt(int index) {
        // floorMod keeps negative or oversized indexes in range, e.g. -1 maps to 9.
        return COLORS[Math.floorMod(index, COLORS.length)];
    }

    /**
     * Maps an existing RGB back to a cycle index so the swatch can show the
     * current selection. Returns 1 (the first color) if no exact match exists.
     */
    public static int indexOf(int rgb) {
        // Starting at 1 skips the off slot, so 0xFFFFFF resolves to white at 9, never 0; an
        // unknown color falls back to 1, so its next click gives green.
        for (int i = 1; i < COLORS.length; i++) {
            if (COLORS[i] == rgb) {
                return i;
            }
        }
        return 1;
    }
}
