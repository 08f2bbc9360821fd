/* Stand-in for Minecraft's input utilities (class_3675): the kind of key a binding takes. */
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** Kind of input; field_1668 is a keyboard key. */
    public enum class_307 {
        field_1668
    }
}
