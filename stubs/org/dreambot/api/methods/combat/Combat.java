// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.combat;

import org.dreambot.api.utilities.Logger;

public class Combat {
    public static CombatStyle style;

    public static boolean setCombatStyle(CombatStyle newStyle) {
        // Sets the style at once; DreamBot clicks it in the client.
        style = newStyle;
        Logger.log("Set style " + newStyle);
        return true;
    }
}
