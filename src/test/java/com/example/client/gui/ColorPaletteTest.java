/*
 * Tests the palette's arithmetic: index 0 is off, 1 to 9 are colours with white at 9, an unknown
 * colour maps to 1, and indexes outside 0 to 9 wrap around.
 */
package com.example.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorPaletteTest {
    @Test
    void whiteWrapsToOff() {
        assertEquals(1, ColorPalette.next(0));
        assertEquals(0, ColorPalette.next(9));
    }

    @Test
    void indexOfSkipsOffAndFallsBackToTheFirstColour() {
        assertEquals(9, ColorPalette.indexOf(0xFFFFFF));
        assertEquals(1, ColorPalette.indexOf(0x123456));
    }

    @Test
    void colorAtWrapsOutOfRangeIndexes() {
        assertEquals(0xFFFFFF, ColorPalette.colorAt(-1));
        assertEquals(0xFF5555, ColorPalette.colorAt(11));
    }
}
