/* Stand-in for Minecraft's clickable widget (class_339): what a button and a text field share. */
package net.minecraft;

public abstract class class_339 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;
    /** Active: an inactive widget ignores clicks. */
    public boolean field_22763 = true;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        // Only the bounds count here; Minecraft's also requires the widget active and visible.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    abstract void onClick();

    abstract void render(class_332 context, class_327 renderer);
}
