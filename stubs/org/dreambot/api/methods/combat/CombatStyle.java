// Stand-in for the script host's API, written from FightScript's calls.
package org.dreambot.api.methods.combat;

public enum CombatStyle {
    ATTACK,
    STRENGTH,
    DEFENCE
}
