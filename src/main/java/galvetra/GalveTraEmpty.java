package galvetra;

/**
 * Final class with no members, carrying no state or behavior.
 */
public final class GalveTraEmpty {
}
