// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.utilities;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

/**
 * Holds the stand-in's clock, in ms: sleeping moves it on and returns at once.
 */
public class Sleep {
    public static long now;

    public static void sleep(long min, long max) {
        now += ThreadLocalRandom.current().nextLong(min, max + 1);
    }

    public static boolean sleepUntil(BooleanSupplier condition, long timeout) {
        if (condition.getAsBoolean()) {
            return true;
        }
        // Checks just twice; DreamBot polls throughout the timeout.
        now += timeout;
        return condition.getAsBoolean();
    }
}
