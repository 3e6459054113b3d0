// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.interactive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.interactive.NPC;

public class NPCs {
    /**
     * Searches only this test-filled list, not the game's loaded NPCs.
     */
    public static final List<NPC> all = new ArrayList<>();

    public static NPC closest(String name) {
        Tile me = Players.getLocal().getTile();
        return all.stream().filter(npc -> npc.name.equals(name))
                .min(Comparator.comparingDouble(npc -> Math.hypot(npc.tile.x - me.x, npc.tile.y - me.y))).orElse(null);
    }
}
