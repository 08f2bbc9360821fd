/*
 * Stand-in for Minecraft's key binding (class_304): a key code that counts its presses, once it
 * is registered with the game.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int timesPressed;

    /**
     * Only the key code is kept; Minecraft's binding also keeps its translation key, type and
     * category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    /** Hands the binding to the game, so that presses of its key reach it. */
    public static void register(class_304 binding) {
        REGISTERED.add(binding);
    }

    static void onKeyPressed(int keyCode) {
        for (class_304 binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                binding.timesPressed++;
            }
        }
    }

    /** Was pressed: takes one press, if there is one. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Stand-in for a key binding's category in the controls list. */
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
