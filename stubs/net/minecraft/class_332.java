/*
 * Stand-in for Minecraft's draw context (class_332), the renderer: it draws nothing and keeps
 * what it was asked to draw, in order, so that a run can print it.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** A rectangle filled, corners and ARGB colour as given. */
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    /** A text drawn, at its left edge, or at its centre where it was centred. */
    public record Text(String text, int x, int y, int color) {
    }

    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y, color));
    }

    /**
     * Keeps the centre; Minecraft draws from half the text's width left of it.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        texts.add(new Text(text.getString(), centerX, y, color));
    }
}
