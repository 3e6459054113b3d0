// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.utilities;

/**
 * Counts on the clock in Sleep from its creation or last reset; setRunTime sets how long it runs.
 */
public class Timer {
    private long start = Sleep.now;
    private long runTime;

    public void setRunTime(long ms) {
        runTime = ms;
    }

    public void reset() {
        start = Sleep.now;
    }

    public long remaining() {
        return runTime - (Sleep.now - start);
    }
}
