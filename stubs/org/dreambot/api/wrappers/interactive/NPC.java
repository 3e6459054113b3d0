// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Logger;

public class NPC {
    public final String name;
    public final Tile tile;
    public boolean inCombat;

    public NPC(String name, Tile tile) {
        this.name = name;
        this.tile = tile;
    }

    public boolean isInCombat() {
        return inCombat;
    }

    /**
     * "Attack" starts a fight with the local player; "Loot" takes this NPC (a grave) out of the world.
     */
    public boolean interact(String action) {
        Logger.log(action + " " + name);
        if (action.equals("Attack")) {
            inCombat = true;
            // Combat begins at once; DreamBot only sends the attack.
            Players.getLocal().inCombat = true;
        } else if (action.equals("Loot")) {
            NPCs.all.remove(this);
        }
        return true;
    }
}
