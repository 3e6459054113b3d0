/**
 * Combat phases that getState picks from position, combat status and nearby loot.
 */
public enum State {
    WALKING_TO_FA,
    FINDING_ENEMY,
    ATTACKING,
    PICKING_ITEMS
}
