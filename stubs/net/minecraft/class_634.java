/* Stand-in for Minecraft's client network handler (class_634): the tab list of the world joined. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_634 {
    private final Collection<class_640> tabList = new ArrayList<>();

    /** The tab list; the server's additions stand as additions to it. */
    public Collection<class_640> method_2880() {
        return tabList;
    }
}
