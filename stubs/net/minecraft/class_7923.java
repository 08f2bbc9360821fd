/* Stand-in for Minecraft's built-in registries (class_7923): the entity types, registered at start. */
package net.minecraft;

/**
 * The entity type registry here holds only seven types, unlike Minecraft's, which registers every
 * entity type.
 */
public final class class_7923 {
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>();

    static {
        field_41177.register("player", class_1299.PLAYER);
        field_41177.register("item", class_1299.ITEM);
        field_41177.register("zombie", class_1299.ZOMBIE);
        field_41177.register("creeper", class_1299.CREEPER);
        field_41177.register("cave_spider", class_1299.CAVE_SPIDER);
        field_41177.register("cow", class_1299.COW);
        field_41177.register("pig", class_1299.PIG);
    }

    private class_7923() {
    }
}
