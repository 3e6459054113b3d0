// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.walking.impl;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.Logger;

public class Walking {

    /**
     * Puts the local player on the tile at once.
     */
    public static boolean walk(Tile tile) {
        Logger.log("Walk to " + tile.x + ", " + tile.y + ", " + tile.z);
        // Moves at once; DreamBot's walk only starts walking.
        Players.getLocal().tile = tile;
        return true;
    }
}
