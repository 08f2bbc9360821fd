/*
 * Stand-in for Minecraft's spawn group (class_1311). MISC keeps the name the mod uses; the
 * groups of the stand-in's other types are named plainly.
 */
package net.minecraft;

public enum class_1311 {
    field_17715,
    MONSTER,
    CREATURE
}
