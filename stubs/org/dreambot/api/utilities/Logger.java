// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.utilities;

public class Logger {

    public static void log(Object message) {
        System.out.println(message);
    }
}
