// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.interactive;

import org.dreambot.api.wrappers.interactive.Player;

public class Players {
    public static Player local = new Player();

    public static Player getLocal() {
        return local;
    }
}
