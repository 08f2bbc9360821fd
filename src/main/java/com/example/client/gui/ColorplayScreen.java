/*
 * Builds a two-tab menu where each row pairs a player or mob type with a swatch that cycles
 * through ColorPalette and writes the result into the shared ColorplayClient.CONFIG. Setup creates
 * the tab, toggle, search and Done widgets; each frame, rendering lays out the filtered list for
 * the active tab and records a RowHit per visible swatch. The click handler then tests the point
 * against those hits, so swatch clicks always match the layout of the last drawn frame. Scroll
 * input changes the active tab's offset, and the next render clamps it to the list length. Every
 * change, and closing the screen, saves the config.
 */
package com.example.client.gui;

import com.example.client.ColorplayClient;
import com.example.client.config.ColorplayConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7923;

/**
 * Two-tab modern color-toggle menu.
 *
 * Layout intent:
 *  - Top area: tab buttons (Players / Mobs) + global toggles.
 *  - Below: a scrollable list where each row shows the entity name on the
 *    left and a single action swatch on the right. Clicking advances the
 *    swatch through the fixed palette:
 *      off -> red -> green -> blue -> ... -> white -> off
 *    The "off" state is rendered as a translucent swatch labelled "OFF";
 *    every other state shows an opaque fill in the assigned color.
 *  - A search field at the bottom filters the list in both tabs.
 *
 * Per-player settings are keyed by UUID so renaming a player does not lose
 * the assignment. The displayed name is whatever the live tab list reports
 * right now.
 */
public class ColorplayScreen extends class_437 {
    /**
     * Picks which list render draws and which scroll offset the wheel moves.
     */
    private enum Tab { PLAYERS, MOBS }

    /**
     * Each row is 22 px tall; the hover band and swatch are drawn a little shorter so rows stay
     * visually separated.
     */
    private static final int ROW_HEIGHT = 22;
    /**
     * The list starts at y=80, below the toggle row that spans y=48..68.
     */
    private static final int LIST_TOP = 80;
    /**
     * Reserves 60 px at the bottom for the search box (height-52) and the Done button (height-28).
     */
    private static final int LIST_BOTTOM_MARGIN = 60;
    private static final int SWATCH_WIDTH = 70;

    /**
     * The screen restored on close; it is null when the menu is opened from the key handler.
     */
    private final class_437 parent;
    /**
     * A new screen always starts on the Players tab.
     */
    private Tab currentTab = Tab.PLAYERS;

    private class_342 searchBox;
    private class_4185 masterToggleButton;
    private class_4185 highlightSelfButton;
    private class_4185 playersTabButton;
    private class_4185 mobsTabButton;

    /** Per-tab scroll offsets in pixels. */
    private double scrollPlayers = 0;
    /**
     * Each tab keeps its own offset, so switching tabs does not reset or share the scroll
     * position.
     */
    private double scrollMobs = 0;

    /** Cached sorted list of registered mob types (built lazily on first Mobs tab open). */
    private static List<class_1299<?>> ALL_MOB_TYPES;

    /** Swatch hit areas of the last frame. Rebuilt every render so they match the layout. */
    private final List<RowHit> rowHits = new ArrayList<>();

    /**
     * Stores the parent so method_25419 can return to it.
     */
    public ColorplayScreen(class_437 parent) {
        super(class_2561.method_43471("colorplay.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The three top buttons (two tabs, then the master toggle) are each 100 px wide at y=24,
        // starting 154 px left of center.
        int centerX = this.field_22789 / 2;

        // Tabs
        this.playersTabButton = class_4185.method_46430(class_2561.method_43471("colorplay.tab.players"),
                        b -> { currentTab = Tab.PLAYERS; updateTabButtons(); })
                .method_46434(centerX - 154, 24, 100, 20).method_46431();
        this.mobsTabButton = class_4185.method_46430(class_2561.method_43471("colorplay.tab.mobs"),
                        b -> { currentTab = Tab.MOBS; updateTabButtons(); })
                .method_46434(centerX - 50, 24, 100, 20).method_46431();

        // Global toggles
        this.masterToggleButton = class_4185.method_46430(masterToggleText(),
                        b -> { ColorplayClient.CONFIG.enabled = !ColorplayClient.CONFIG.enabled;
                                // The button relabels itself from the new value, and the config is
                                // saved at once rather than only on close.
                                b.method_25355(masterToggleText()); ColorplayClient.saveConfig(); })
                .method_46434(centerX + 56, 24, 100, 20).method_46431();
        this.highlightSelfButton = class_4185.method_46430(highlightSelfText(),
                        b -> { ColorplayClient.CONFIG.highlightSelf = !ColorplayClient.CONFIG.highlightSelf;
                                b.method_25355(highlightSelfText()); ColorplayClient.saveConfig(); })
                .method_46434(centerX - 100, 48, 200, 20).method_46431();

        // Search box (filters the list in both tabs)
        this.searchBox = new class_342(this.field_22793, centerX - 100, this.field_22790 - 52, 200, 18,
                class_2561.method_43471("colorplay.search.placeholder"));
        this.searchBox.method_47404(class_2561.method_43471("colorplay.search.placeholder"));

        // These widgets receive input through the superclass, which runs only when no swatch hit
        // consumes a click.
        this.method_37063(playersTabButton);
        this.method_37063(mobsTabButton);
        this.method_37063(masterToggleButton);
        this.method_37063(highlightSelfButton);
        this.method_37063(searchBox);
        this.method_37063(class_4185.method_46430(class_2561.method_43471("colorplay.button.done"), b -> this.method_25419())
                .method_46434(centerX - 50, this.field_22790 - 28, 100, 20).method_46431());

        // Must run after both tab buttons exist, since it dereferences them to set the initial
        // active state.
        updateTabButtons();
    }

    private void updateTabButtons() {
        // Active tab is rendered with a disabled (grayed) state so the player can tell
        // which list they're looking at without us drawing a separate indicator.
        playersTabButton.field_22763 = currentTab != Tab.PLAYERS;
        mobsTabButton.field_22763 = currentTab != Tab.MOBS;
    }

    private class_2561 masterToggleText() {
        return class_2561.method_43471(ColorplayClient.CONFIG.enabled ? "colorplay.toggle.master.on" : "colorplay.toggle.master.off");
    }

    private class_2561 highlightSelfText() {
        return class_2561.method_43471(ColorplayClient.CONFIG.highlightSelf
                ? "colorplay.toggle.highlight_self.on"
                : "colorplay.toggle.highlight_self.off");
    }

    /**
     * The result is cached in a static field, so the registry is scanned and sorted only once and
     * the list is shared by every later instance of this screen.
     */
    private static List<class_1299<?>> allMobTypes() {
        if (ALL_MOB_TYPES == null) {
            List<class_1299<?>> list = new ArrayList<>();
            class_7923.field_41177.forEach(type -> {
                // Skip the MISC spawn group.
                if (type.method_5891() != class_1311.field_17715) {
                    list.add(type);
                }
            });
            // Sorting by the full registry id string orders types by namespace first, then by
            // path.
            list.sort(Comparator.comparing(t -> class_7923.field_41177.method_10221(t).toString()));
            ALL_MOB_TYPES = list;
        }
        return ALL_MOB_TYPES;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A translucent dark fill over the whole screen is drawn before the widgets so they stay
        // on top of it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFFFF);

        // Compute list area once per frame.
        int listX = this.field_22789 / 2 - 150;
        int listWidth = 300;
        int listY0 = LIST_TOP;

        // The hit list must be emptied before rows are drawn, or clicks would also match swatches
        // from earlier frames.
        rowHits.clear();

        // The filter is trimmed and lowercased once; an empty filter shows every row.
        String filter = searchBox.method_1882().trim().toLowerCase();
        if (currentTab == Tab.PLAYERS) {
            renderPlayerRows(context, listX, listY0, listWidth, mouseX, mouseY, filter);
            // No hits means no row was drawn, either because no tab list entries exist or none
            // match the filter.
            if (rowHits.isEmpty()) {
                context.method_27535(this.field_22793, class_2561.method_43471("colorplay.no_players"),
                        listX + 4, listY0 + 4, 0xFFAAAAAA);
            }
        } else {
            renderMobRows(context, listX, listY0, listWidth, mouseX, mouseY, filter);
        }
    }

    private int renderPlayerRows(class_332 context, int listX, int listY0, int listWidth,
                                  int mouseX, int mouseY, String filter) {
        class_310 client = class_310.method_1551();
        class_634 handler = client.method_1562();
        // Without a network handler the list stays empty and only the "no players" message is
        // shown.
        List<class_640> entries = new ArrayList<>();
        if (handler != null) {
            for (class_640 e : handler.method_2880()) {
                String name = e.method_2966().name();
                if (!filter.isEmpty() && !name.toLowerCase().contains(filter)) continue;
                entries.add(e);
            }
        }
        // Stable order: alphabetical by display name
        entries.sort(Comparator.comparing(e -> e.method_2966().name().toLowerCase()));

        int row = 0;
        // Casting truncates any fractional offset, so rows move in whole pixels.
        int visibleTop = listY0 - (int) scrollPlayers;
        for (class_640 entry : entries) {
            int y = visibleTop + row * ROW_HEIGHT;
            // Rows not wholly inside the list are culled but still advance row, so later rows keep
            // their position and maxScroll counts the full filtered list.
            if (y < listY0 || y + ROW_HEIGHT > this.field_22790 - LIST_BOTTOM_MARGIN) {
                row++;
                continue;
            }
            String uuid = entry.method_2966().id().toString();
            String name = entry.method_2966().name();
            ColorplayConfig.PlayerSetting setting = ColorplayClient.CONFIG.players.get(uuid);
            // A missing or disabled setting shows as OFF; an enabled color not found in the
            // palette shows as index 1 (red), and the next click advances from there to green.
            int paletteIndex = (setting != null && setting.enabled) ? ColorPalette.indexOf(setting.color) : 0;
            drawRow(context, listX, y, listWidth, name, paletteIndex, mouseX, mouseY,
                    () -> onPlayerSwatchClicked(uuid, name));
            row++;
        }

        // Visible height is height - 60 - 80; for example, with a height of 300 that is 160 px, so
        // 10 rows (220 px) allow a 60 px maximum scroll, and only rows 0..6 fit at scroll 0.
        int maxScroll = Math.max(0, row * ROW_HEIGHT - (this.field_22790 - LIST_BOTTOM_MARGIN - listY0));
        // Clamping happens here rather than in the scroll handler because only the render pass
        // knows the filtered row count; a wheel overshoot lasts at most until the next frame.
        scrollPlayers = Math.min(scrollPlayers, maxScroll);
        return row;
    }

    private void renderMobRows(class_332 context, int listX, int listY0, int listWidth,
                                int mouseX, int mouseY, String filter) {
        List<class_1299<?>> types = allMobTypes();
        int row = 0;
        int visibleTop = listY0 - (int) scrollMobs;
        for (class_1299<?> type : types) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            String display = type.method_5897().getString();
            // Matches either the registry id or the lowercased display name, so both "zombie" and
            // "minecraft:zombie" find the same row.
            if (!filter.isEmpty() && !id.toString().contains(filter) && !display.toLowerCase().contains(filter)) continue;

            int y = visibleTop + row * ROW_HEIGHT;
            if (y < listY0 || y + ROW_HEIGHT > this.field_22790 - LIST_BOTTOM_MARGIN) {
                row++;
                continue;
            }
            String key = id.toString();
            ColorplayConfig.EntitySetting setting = ColorplayClient.CONFIG.mobs.get(key);
            int paletteIndex = (setting != null && setting.enabled) ? ColorPalette.indexOf(setting.color) : 0;
            drawRow(context, listX, y, listWidth, display, paletteIndex, mouseX, mouseY,
                    () -> onMobSwatchClicked(key));
            row++;
        }

        int maxScroll = Math.max(0, row * ROW_HEIGHT - (this.field_22790 - LIST_BOTTOM_MARGIN - listY0));
        scrollMobs = Math.min(scrollMobs, maxScroll);
    }

    /**
     * Renders one row (label + swatch) and registers a hit so the input layer
     * knows where the swatch is.
     */
    private void drawRow(class_332 context, int x, int y, int width, String label,
                          int paletteIndex, int mouseX, int mouseY, Runnable onSwatchClick) {
        // The hover band covers the whole row width and excludes the bottom 2 px gap between rows.
        boolean hovered = mouseY >= y && mouseY < y + ROW_HEIGHT - 2 && mouseX >= x && mouseX <= x + width;
        if (hovered) {
            context.method_25294(x, y, x + width, y + ROW_HEIGHT - 2, 0x30FFFFFF);
        }
        context.method_27535(this.field_22793, class_2561.method_43470(label), x + 4, y + 6, 0xFFFFFFFF);

        // The swatch is right-aligned inside the row, occupying its last 70 px, and is 16 px tall
        // starting 2 px below the row top.
        int swatchX = x + width - SWATCH_WIDTH;
        int swatchY = y + 2;
        int swatchH = ROW_HEIGHT - 6;
        boolean off = paletteIndex == 0;
        // OR-ing 0xFF000000 forces the palette RGB to full alpha, while OFF uses a 25%-alpha white
        // so the background shows through.
        int fillColor = off ? 0x40FFFFFF : 0xFF000000 | ColorPalette.colorAt(paletteIndex);
        context.method_25294(swatchX, swatchY, swatchX + SWATCH_WIDTH, swatchY + swatchH, fillColor);
        // Border so it stays visible against any background
        int borderColor = 0xFF000000;
        // These four fills draw the 1 px top, bottom, left and right edges of the border.
        context.method_25294(swatchX, swatchY, swatchX + SWATCH_WIDTH, swatchY + 1, borderColor);
        context.method_25294(swatchX, swatchY + swatchH - 1, swatchX + SWATCH_WIDTH, swatchY + swatchH, borderColor);
        context.method_25294(swatchX, swatchY, swatchX + 1, swatchY + swatchH, borderColor);
        context.method_25294(swatchX + SWATCH_WIDTH - 1, swatchY, swatchX + SWATCH_WIDTH, swatchY + swatchH, borderColor);

        // Colored swatches get a blank label, so only the OFF state shows text.
        class_2561 swatchLabel = off ? class_2561.method_43471("colorplay.color.off") : class_2561.method_43470(" ");
        context.method_27534(this.field_22793, swatchLabel, swatchX + SWATCH_WIDTH / 2,
                swatchY + swatchH / 2 - 4, off ? 0xFFFFFFFF : 0xFF000000);

        // The hit rectangle matches the swatch, not the whole row, so clicking the name does
        // nothing.
        rowHits.add(new RowHit(swatchX, swatchY, SWATCH_WIDTH, swatchH, onSwatchClick));
    }

    private void onPlayerSwatchClicked(String uuid, String name) {
        // A new entry starts disabled with red stored, so its first click moves from index 0 to
        // index 1 and enables red.
        ColorplayConfig.PlayerSetting setting = ColorplayClient.CONFIG.players.computeIfAbsent(uuid,
                k -> new ColorplayConfig.PlayerSetting(false, ColorPalette.colorAt(1), name));
        int currentIndex = setting.enabled ? ColorPalette.indexOf(setting.color) : 0;
        int nextIndex = ColorPalette.next(currentIndex);
        // Wrapping to 0 disables the setting but keeps the old color; for example, white is index
        // 9, and (9+1)%10 = 0 turns it off.
        setting.enabled = nextIndex != 0;
        // The name is refreshed on every click so the stored display name follows the player's
        // current one.
        setting.lastKnownName = name;
        if (setting.enabled) {
            setting.color = ColorPalette.colorAt(nextIndex);
        }
        ColorplayClient.saveConfig();
    }

    private void onMobSwatchClicked(String typeId) {
        ColorplayConfig.EntitySetting setting = ColorplayClient.CONFIG.mobs.computeIfAbsent(typeId,
                k -> new ColorplayConfig.EntitySetting(false, ColorPalette.colorAt(1)));
        int currentIndex = setting.enabled ? ColorPalette.indexOf(setting.color) : 0;
        int nextIndex = ColorPalette.next(currentIndex);
        setting.enabled = nextIndex != 0;
        if (setting.enabled) {
            setting.color = ColorPalette.colorAt(nextIndex);
        }
        ColorplayClient.saveConfig();
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Coordinates are compared against hits from the last render, in the same screen space the
        // swatches were drawn in.
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();
        for (RowHit hit : rowHits) {
            if (hit.contains(mouseX, mouseY)) {
                // The first matching hit runs and consumes the click, so the superclass widgets
                // never see it.
                hit.action.run();
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (currentTab == Tab.PLAYERS) {
            // One wheel notch moves by one row height (22 px); the offset is floored at 0 here,
            // and the upper bound is enforced on the next render.
            scrollPlayers = Math.max(0, scrollPlayers - verticalAmount * ROW_HEIGHT);
        } else {
            scrollMobs = Math.max(0, scrollMobs - verticalAmount * ROW_HEIGHT);
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        // Saves unconditionally, even when nothing changed, before switching back to the parent
        // screen.
        ColorplayClient.saveConfig();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /** Internal hit rect for swatch click handling. */
    private record RowHit(int x, int y, int width, int height, Runnable action) {
        /**
         * Edges are inclusive, so the hit area extends one pixel past the drawn swatch on the
         * right and bottom.
         */
        boolean contains(double mx, double my) {
            return mx >= x && mx <= x + width && my >= y && my <= y + height;
        }
    }
}
