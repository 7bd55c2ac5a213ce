/*
 * Enum with two constants, SCHEDULER and MEDICINE, naming kinds of item.
 */
package app.selnerex;

public enum ItemKind {
    SCHEDULER,
    MEDICINE
}
