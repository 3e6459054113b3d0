// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.utilities;

/**
 * Counts down on the clock in Sleep.
 */
public class Timer {
    private long end;

    public void setRunTime(long ms) {
        end = Sleep.now + ms;
    }

    public long remaining() {
        return end - Sleep.now;
    }
}
