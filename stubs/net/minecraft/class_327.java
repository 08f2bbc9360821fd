/* Stand-in for Minecraft's text renderer (class_327): the draw context stand-in keeps text as given. */
package net.minecraft;

/**
 * Empty here; Minecraft's renderer also measures and draws text.
 */
public class class_327 {
}
