/* Stand-in for Minecraft's text field (class_342): the text typed, or its placeholder while empty. */
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(message);
        place(x, y, width, height);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    /** Stands for typing into the field. */
    public void setText(String text) {
        // Kept whole here; Minecraft's field cuts text past its maximum length, 32 by default.
        this.text = text;
    }

    @Override
    void onClick() {
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        boolean empty = text.isEmpty() && placeholder != null;
        context.method_27535(renderer, empty ? placeholder : class_2561.method_43470(text), x + 4,
                y + (height - 8) / 2, empty ? 0xFF808080 : 0xFFE0E0E0);
    }
}
