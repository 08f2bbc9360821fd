/*
 * Before each test, a new start with no config file opens the menu through the bracket key. The
 * tests then read the menu's drawn texts through Game.render and click at their positions. Reading
 * the file back with ConfigManager.load shows that each click is saved at once, with no Done
 * needed.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.config.ColorplayConfig;
import com.example.client.config.ConfigManager;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
    /**
     * Both fields are set again by openMenu before every test.
     */
    private class_310 client;
    private class_437 menu;

    @BeforeEach
    void openMenu() throws Exception {
        client = Game.start(null);
        menu = Game.pressBracketAndTick(client);
    }

    /** The row labels, drawn after the title, each followed by its swatch's text. */
    private List<String> rows() {
        // Only texts drawn after the "Colorplay" title are kept, and the swatch texts "OFF" and "
        // " are dropped. For example, "Colorplay", "Alex", "OFF" gives just "Alex".
        List<String> texts = Game.render(menu).stream().map(class_332.Text::text).toList();
        return texts.subList(texts.indexOf("Colorplay") + 1, texts.size()).stream()
                .filter(text -> !text.equals("OFF") && !text.equals(" ")).toList();
    }

    @Test
    void playersTabListsTheTabListByNameAndCyclesTheSwatch() {
        assertEquals(List.of("No players online"), rows());
        // Index 1 is Alex. The rows come out as Alex, bob, Cy, Di, zoe, which is an order that
        // ignores case, so zoe comes last.
        String alex = Game.join(client, "zoe", "Alex", "bob", "Cy", "Di").get(1).method_5667().toString();
        // zoe's row would run past the list.
        assertEquals(List.of("Alex", "bob", "Cy", "Di"), rows());

        Game.clickSwatch(menu, "Alex");
        // From no entry, one click turns Alex on in 0xFF5555 and a second click gives 0x55FF55.
        // Ten clicks in all come back round to off, which stores white, as the palette's wrap from
        // 9 to 0 gives.
        assertEquals(0xFF5555, ConfigManager.load().players.get(alex).color);
        Game.clickSwatch(menu, "Alex");
        assertEquals(0x55FF55, ConfigManager.load().players.get(alex).color);
        for (int click = 0; click < 8; click++) {
            Game.clickSwatch(menu, "Alex");
        }
        ColorplayConfig.PlayerSetting off = ConfigManager.load().players.get(alex);
        assertFalse(off.enabled);
        assertEquals(0xFFFFFF, off.color);
        assertEquals("Alex", off.lastKnownName);
    }

    @Test
    void mobsTabListsTheNonMiscTypesByIdAndStoresTheirColour() {
        Game.click(menu, "Mobs");
        // Player and Item are left out. The fifth row, Zombie, would run past the list, so only
        // four rows are drawn.
        assertEquals(List.of("Cave Spider", "Cow", "Creeper", "Pig"), rows());
        Game.clickSwatch(menu, "Pig");
        ColorplayConfig.EntitySetting pig = ConfigManager.load().mobs.get("minecraft:pig");
        assertTrue(pig.enabled);
        assertEquals(0xFF5555, pig.color);
    }

    @Test
    void searchFiltersPlayersByNameAndMobsByIdOrName() {
        Game.join(client, "Steve", "Alex", "Zoe");
        class_342 search = (class_342) menu.children().stream().filter(class_342.class::isInstance).findFirst().orElseThrow();
        // The spaces and the capital letters in the search text do not stop it matching Alex.
        search.setText(" AL ");
        assertEquals(List.of("Alex"), rows());
        Game.click(menu, "Mobs");
        // "minecraft:c" matches the start of the ids, while "cave spider" matches the shown name.
        search.setText("minecraft:c");
        assertEquals(List.of("Cave Spider", "Cow", "Creeper"), rows());
        search.setText("cave spider");
        assertEquals(List.of("Cave Spider"), rows());
    }

    @Test
    void switchesFlipChangeTheirLabelAndSave() {
        Game.click(menu, "Highlighting: ON");
        assertFalse(ConfigManager.load().enabled);
        Game.click(menu, "Highlighting: OFF");
        assertTrue(ConfigManager.load().enabled);
        Game.click(menu, "Highlight self: OFF");
        assertTrue(ConfigManager.load().highlightSelf);
        // find throws when the label is not drawn, so this line checks that the label changed.
        Game.find(menu, "Highlight self: ON");
    }

    @Test
    void scrollMovesTheRowsFlooredAtZeroAndCappedAtTheEnd() {
        Game.click(menu, "Mobs");
        // Five rows of 22 px in a list 100 px high: the end is 10 px down. A frame caps the offset.
        menu.method_25401(0, 0, 0, -1);
        Game.render(menu);
        // Cave Spider, half above the list, is not drawn.
        assertEquals(List.of("Cow", "Creeper", "Pig", "Zombie"), rows());
        // The list top is at 80 and the offset is capped at 10. Cow is the second row, 22 px down,
        // and its label sits 6 px into the row, so 80 - 10 + 22 + 6 = 98.
        assertEquals(80 - 10 + 22 + 6, Game.find(menu, "Cow").y());
        menu.method_25401(0, 0, 0, 3);
        // Scrolling up by 3 floors the offset at 0, so the first row's label is back at 80 + 6 =
        // 86.
        assertEquals(80 + 6, Game.find(menu, "Cave Spider").y());
    }
}
