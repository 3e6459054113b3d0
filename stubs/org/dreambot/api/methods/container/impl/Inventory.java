// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.container.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.wrappers.items.Item;

public class Inventory {
    public static final List<Item> items = new ArrayList<>();

    public static boolean contains(String name) {
        return items.stream().anyMatch(item -> item.name.equals(name));
    }

    public static boolean contains(Item wanted) {
        return items.stream().anyMatch(item -> item.id == wanted.id);
    }

    public static boolean interact(String name, String action) {
        return interact(item -> item.name.equals(name), action);
    }

    public static boolean interact(int id, String action) {
        return interact(item -> item.id == id, action);
    }

    /**
     * "Bury" removes the item; "Wield" or "Wear" moves it into the worn items. False when no item matches.
     */
    private static boolean interact(Predicate<Item> match, String action) {
        Item item = items.stream().filter(match).findFirst().orElse(null);
        if (item == null) {
            return false;
        }
        Logger.log(action + " " + item.name);
        // Removed at once; DreamBot only sends the action.
        items.remove(item);
        if (!action.equals("Bury")) {
            Players.getLocal().equipment.add(item);
        }
        return true;
    }
}
