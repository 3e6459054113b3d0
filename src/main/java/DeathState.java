/**
 * Grave-recovery phases that the loop picks from the player's distance to the grave.
 */
public enum DeathState {
    WALKING_TO_GRAVE,
    LOOTING_GRAVE,
    WAITING
}
