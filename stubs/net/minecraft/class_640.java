/* Stand-in for Minecraft's tab list entry (class_640): a player's profile. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile method_2966) {
}
