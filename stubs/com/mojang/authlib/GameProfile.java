/* Stand-in for authlib's game profile, which the game ships: a player's UUID and name. */
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
