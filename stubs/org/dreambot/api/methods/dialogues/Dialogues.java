// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.dialogues;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.utilities.Logger;

public class Dialogues {
    /**
     * Lines of dialogue still waiting, the first on screen.
     */
    public static final List<String> lines = new ArrayList<>();

    public static boolean canContinue() {
        return !lines.isEmpty();
    }

    public static boolean continueDialogue() {
        // Drops the line at once, unlike DreamBot, which clicks continue.
        Logger.log("Continue " + lines.remove(0));
        return true;
    }
}
