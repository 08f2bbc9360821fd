/* Stand-in for Minecraft's mouse click (class_11909): where it landed, in GUI pixels. */
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) {
}
