/* The start: the host's part, through the loader stand-in. The README says what it does. */
package com.example.start;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.stub.StubLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // startClient runs each mod's client entrypoint, so the key binding exists before the
        // press below.
        class_310 client = StubLoader.startClient();
        client.networkHandler = new class_634();
        Map<String, class_1297> world = new LinkedHashMap<>();
        for (String name : new String[]{"Steve", "Alex", "Zoe"}) {
            GameProfile profile = new GameProfile(UUID.randomUUID(), name);
            client.networkHandler.method_2880().add(new class_640(profile));
            // Only the first name, Steve, becomes the local class_746. The assignment both stores
            // him in field_1724 and yields him for the map.
            world.put(name, world.isEmpty() ? client.field_1724 = new class_746(profile) : new class_1657(profile));
        }
        world.put("zombie", new class_1297(class_1299.ZOMBIE));
        world.put("cow", new class_1297(class_1299.COW));

        client.pressKey(93); // ]
        // The press is acted on during tick, which opens the menu into field_1755.
        client.tick();
        class_332 frame = new class_332();
        client.field_1755.method_25394(frame, 0, 0, 0);
        System.out.println("The menu drew:");
        frame.texts.forEach(text -> System.out.println("  " + text.text()));
        // Alex's swatch is the last 70 px of his row, whose label is 4 px in; Done is a button.
        class_332.Text alex = find(frame, "Alex");
        // Alex's UUID is new on each run, so no saved entry exists for him. This one swatch click
        // sets his entry on in the palette's first colour, 0xFF5555.
        client.field_1755.method_25402(new class_11909(alex.x() + 261, alex.y() + 4), false);
        class_332.Text done = find(frame, "Done");
        // Going one pixel below the label's top keeps the click inside the Done button.
        client.field_1755.method_25402(new class_11909(done.x(), done.y() + 1), false);

        System.out.println("In the world:");
        // Each entity is read through method_5851 and method_22861, which the mixin changes. Alex
        // shows outline 0xFF5555, and entities with no entry show the stub's values unless a saved
        // config covers their type.
        world.forEach((name, entity) -> System.out.printf("  %-7s glowing %-5s outline 0x%06X%n",
                name, entity.method_5851(), entity.method_22861()));
    }

    private static class_332.Text find(class_332 frame, String text) {
        // When no drawn text matches exactly, orElseThrow ends the run with
        // NoSuchElementException.
        return frame.texts.stream().filter(drawn -> drawn.text().equals(text)).findFirst().orElseThrow();
    }
}
