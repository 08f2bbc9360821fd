/*
 * Stand-in for Minecraft's button (class_4185): a label, and what a press does. It is its own
 * builder: method_46434 places it, method_46431 hands it out.
 */
package net.minecraft;

public class class_4185 extends class_339 {
    /** What a press does. */
    public interface PressAction {
        void onPress(class_4185 button);
    }

    private final PressAction onPress;

    private class_4185(class_2561 message, PressAction onPress) {
        super(message);
        this.onPress = onPress;
    }

    /**
     * Unplaced, it stays 0 by 0; Minecraft's builder defaults to 150 by 20.
     */
    public static class_4185 method_46430(class_2561 message, PressAction onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        place(x, y, width, height);
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        context.method_27534(renderer, message, x + width / 2, y + (height - 8) / 2,
                field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
