package onboarding.model;

/**
 * Tail values whose ordinal() follows the declaration order, so reordering changes it.
 */
public enum TailPosition {
    LEFT,
    CENTER,
    RIGHT
}
