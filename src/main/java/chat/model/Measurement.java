/*
 * Mutable holder for one double, starting at 0.0 and changed in place.
 */
package chat.model;

public final class Measurement {
    public double value;
}
