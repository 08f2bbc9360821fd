/* Stand-in for Minecraft's player entity (class_1657). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
    public class_1657(GameProfile profile) {
        super(class_1299.PLAYER, profile.id());
    }
}
