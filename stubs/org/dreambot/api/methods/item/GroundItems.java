// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.GroundItem;

public class GroundItems {
    /**
     * Holds only the drops the tests add, not the game's ground items.
     */
    public static final List<GroundItem> all = new ArrayList<>();

    public static GroundItem closest(String... names) {
        Tile me = Players.getLocal().getTile();
        return all.stream().filter(drop -> Arrays.asList(names).contains(drop.item.name))
                .min(Comparator.comparingDouble(drop -> Math.hypot(drop.tile.x - me.x, drop.tile.y - me.y))).orElse(null);
    }
}
