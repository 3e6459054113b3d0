// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.wrappers.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.Item;

/**
 * Values are plain fields the tests set; the real Player reads them from the game client.
 */
public class Player {
    public Tile tile = new Tile(0, 0, 0);
    public int level = 3;
    public int healthPercent = 100;
    public boolean moving, animating, inCombat;
    public final List<Item> equipment = new ArrayList<>();

    public Tile getTile() {
        return tile;
    }

    public int getLevel() {
        return level;
    }

    public int getHealthPercent() {
        return healthPercent;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isInCombat() {
        return inCombat;
    }

    public List<Item> getEquipment() {
        return equipment;
    }
}
