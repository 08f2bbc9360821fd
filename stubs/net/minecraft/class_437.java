/*
 * Stand-in for Minecraft's screen (class_437): opened by the client at its GUI size, it draws
 * its widgets and hands a click to the active widget under it.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Lays the screen out anew for the client at the given size, as setting it does. */
    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    /** The widgets, in the order added. */
    public List<class_339> children() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.render(context, field_22793);
        }
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : children) {
            if (child.field_22763 && child.isMouseOver(click.comp_4798(), click.comp_4799())) {
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Always false here; Minecraft's screen passes the scroll to the widget under the mouse.
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
