// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.script;

public enum Category {
    COMBAT
}
