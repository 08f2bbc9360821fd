/*
 * Each test begins with Game.start, which writes or deletes the config file and starts a new
 * client, so the static ColorplayClient.CONFIG is loaded afresh before the test changes it. The
 * tests then act as a player would: they press the bracket key, click drawn labels, or join
 * players. They check the screen that opens, what ConfigManager.load reads back from disk, and the
 * glow and outline colour that entities report once the mixin has changed them.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.Colorplay;
import com.example.client.config.ColorplayConfig;
import com.example.client.config.ConfigManager;
import com.example.client.gui.ColorplayScreen;

import java.util.List;

import net.fabricmc.loader.stub.StubLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ColorplayClientTest {
    @Test
    void startLoadsTheConfigFileAndBindsTheBracketKey() throws Exception {
        // The file sets only enabled. Reading false here shows the file was loaded, because the
        // default is true, as the start with no file below asserts.
        class_310 client = Game.start("{\"enabled\": false}");
        assertFalse(ColorplayClient.CONFIG.enabled);
        client.pressKey(93);
        assertTrue(ColorplayClient.OPEN_MENU_KEY.method_1436());
    }

    @Test
    void bracketAndTickOpenTheMenuButNotOverAnOpenScreen() throws Exception {
        class_310 client = Game.start(null);
        class_437 menu = Game.pressBracketAndTick(client);
        assertInstanceOf(ColorplayScreen.class, menu);
        // A second press while the menu is open leaves the same screen in place instead of opening
        // another menu.
        assertSame(menu, Game.pressBracketAndTick(client));
    }

    @Test
    void doneSavesAndGoesBackToTheParent() throws Exception {
        class_310 client = Game.start(null);
        class_437 fromKey = Game.pressBracketAndTick(client);
        ColorplayClient.CONFIG.highlightSelf = true;
        Game.click(fromKey, "Done");
        // A menu opened from the key has no parent, so Done leaves no screen open. The reload from
        // disk shows that Done wrote highlightSelf.
        assertNull(client.field_1755);
        assertTrue(ConfigManager.load().highlightSelf);

        // A screen built with a parent returns to that parent when Done is clicked.
        ColorplayScreen parent = new ColorplayScreen(null);
        client.method_1507(new ColorplayScreen(parent));
        Game.click(client.field_1755, "Done");
        assertSame(parent, client.field_1755);
    }

    @Test
    void whatOneStartSavesTheNextLoads() throws Exception {
        Game.start(null);
        assertTrue(ColorplayClient.CONFIG.enabled && ColorplayClient.CONFIG.players.isEmpty());
        String uuid = "6a1f0f3e-9d1b-4a55-8d5e-0d8b9d1c2e3f";
        ColorplayClient.CONFIG.players.put(uuid, new ColorplayConfig.PlayerSetting(true, 0x55FF55, "Alex"));
        ColorplayClient.CONFIG.mobs.put("minecraft:cow", new ColorplayConfig.EntitySetting(false, 0xFF5555));
        ColorplayClient.saveConfig();

        // This start skips Game.start, so the file saved above is kept, and CONFIG is reloaded
        // from it rather than from the defaults.
        StubLoader.startClient();
        ColorplayConfig.PlayerSetting alex = ColorplayClient.CONFIG.players.get(uuid);
        assertTrue(alex.enabled);
        assertEquals(0x55FF55, alex.color);
        assertEquals("Alex", alex.lastKnownName);
        assertEquals(0xFF5555, ColorplayClient.CONFIG.mobs.get("minecraft:cow").color);
    }

    @Test
    void idsAreInTheModsNamespace() {
        // Colorplay.id puts the mod's namespace, a colon, then the given path.
        assertEquals("colorplay:x", Colorplay.id("x").toString());
    }

    /**
     * Player entries are keyed by the UUID's string form. The name passed is empty because these
     * tests never read it.
     */
    private static void choose(class_1657 player, boolean enabled, int color) {
        ColorplayClient.CONFIG.players.put(player.method_5667().toString(),
                new ColorplayConfig.PlayerSetting(enabled, color, ""));
    }

    @Test
    void chosenEntitiesGlowInTheirColourThroughTheMixin() throws Exception {
        // Game.join makes the first name, Steve, the local player.
        List<class_1657> players = Game.join(Game.start(null), "Steve", "Alex", "Zoe");
        class_1297 zombie = new class_1297(class_1299.ZOMBIE);
        class_1297 glowingCow = new class_1297(class_1299.COW);
        // The cow has no entry, so only the game's own flag makes it glow. Its outline stays at
        // the stub's white, 0xFFFFFF.
        glowingCow.setGlowing(true);
        choose(players.get(0), true, 0xFF5555);
        choose(players.get(1), true, 0x55FF55);
        ColorplayClient.CONFIG.mobs.put("minecraft:zombie", new ColorplayConfig.EntitySetting(true, 0x5555FF));

        assertTrue(players.get(1).method_5851());
        assertEquals(0x55FF55, players.get(1).method_22861());
        assertTrue(zombie.method_5851());
        assertEquals(0x5555FF, zombie.method_22861());
        assertFalse(players.get(2).method_5851());
        assertTrue(glowingCow.method_5851());
        assertEquals(0xFFFFFF, glowingCow.method_22861());
        // Steve has an enabled entry, but he is the local player, so he does not glow until
        // highlightSelf is turned on.
        assertFalse(players.get(0).method_5851());
        ColorplayClient.CONFIG.highlightSelf = true;
        assertTrue(players.get(0).method_5851());

        // With highlighting off, no entry applies: Alex stops glowing and the zombie's outline
        // falls back to white. The cow still glows by the game's own flag.
        ColorplayClient.CONFIG.enabled = false;
        assertFalse(players.get(1).method_5851());
        assertEquals(0xFFFFFF, zombie.method_22861());
        assertTrue(glowingCow.method_5851());
    }

    @Test
    void disabledEntriesOtherPlayersAndSelfFollowTheirOwnRules() throws Exception {
        class_310 client = Game.start(null);
        List<class_1657> players = Game.join(client, "Steve", "Alex", "Zoe");
        ColorplayClient.CONFIG.mobs.put("minecraft:zombie", new ColorplayConfig.EntitySetting(false, 0x5555FF));
        // A disabled entry gives no colour at all, not its stored 0x5555FF.
        assertNull(HighlightManager.getHighlightColor(new class_1297(class_1299.ZOMBIE)));
        choose(players.get(1), false, 0x55FF55);
        assertNull(HighlightManager.getHighlightColor(players.get(1)));
        // Zoe has no entry: the player type's mob entry does not colour her.
        ColorplayClient.CONFIG.mobs.put("minecraft:player", new ColorplayConfig.EntitySetting(true, 0xFFAA00));
        assertNull(HighlightManager.getHighlightColor(players.get(2)));

        choose(players.get(0), true, 0xFF5555);
        // With no local player, Steve is treated as any other player. His enabled entry then
        // colours him, even though highlightSelf is still false after this fresh start.
        client.field_1724 = null;
        assertEquals(0xFF5555, HighlightManager.getHighlightColor(players.get(0)));
    }
}
