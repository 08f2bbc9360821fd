/*
 * Stand-in for Minecraft's entity type (class_1299): a spawn group and a name. A handful of the
 * game's own types stand here; class_7923 registers them under their ids.
 */
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(class_1311.field_17715, "Player");
    public static final class_1299<class_1297> ITEM = new class_1299<>(class_1311.field_17715, "Item");
    public static final class_1299<class_1297> ZOMBIE = new class_1299<>(class_1311.MONSTER, "Zombie");
    public static final class_1299<class_1297> CREEPER = new class_1299<>(class_1311.MONSTER, "Creeper");
    public static final class_1299<class_1297> CAVE_SPIDER = new class_1299<>(class_1311.MONSTER, "Cave Spider");
    public static final class_1299<class_1297> COW = new class_1299<>(class_1311.CREATURE, "Cow");
    public static final class_1299<class_1297> PIG = new class_1299<>(class_1311.CREATURE, "Pig");

    private final class_1311 spawnGroup;
    private final String name;

    private class_1299(class_1311 spawnGroup, String name) {
        this.spawnGroup = spawnGroup;
        this.name = name;
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public class_2561 method_5897() {
        // A literal text here; the game gives a translatable text from the type's key.
        return class_2561.method_43470(name);
    }
}
