/*
 * Stand-in for Minecraft's entity (class_1297), the mixin's target: a type, a UUID, and the
 * game's own glowing flag and outline colour.
 */
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final UUID uuid;
    private boolean glowing;

    public class_1297(class_1299<?> type, UUID uuid) {
        this.type = type;
        this.uuid = uuid;
    }

    public class_1297(class_1299<?> type) {
        this(type, UUID.randomUUID());
    }

    /** Is glowing: what the game says, before the mixin has its say. */
    public boolean method_5851() {
        return glowing;
    }

    /** Stands for the game's glowing effect. */
    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    /** Outline colour: white, as for an entity on no team. */
    public int method_22861() {
        return 0xFFFFFF;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }
}
