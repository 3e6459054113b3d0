// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.wrappers.items;

public class Item {
    public final int id;
    public final String name;

    public Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getID() {
        return id;
    }
}
