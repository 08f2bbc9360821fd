/* Stand-in for Fabric API's client tick events: the handlers that run at the end of each client tick. */
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    private ClientTickEvents() {
    }

    /** A handler, given the client whose tick ends. */
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    /** The handlers registered, run in that order. */
    public static final class Event {
        private final List<EndTick> handlers = new ArrayList<>();

        public void register(EndTick handler) {
            handlers.add(handler);
        }

        /** Called by the client at the end of its tick. */
        public void fire(class_310 client) {
            for (EndTick handler : handlers) {
                handler.onEndTick(client);
            }
        }
    }
}
