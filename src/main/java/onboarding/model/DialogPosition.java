/*
 * Four side values for placing an onboarding dialog.
 */
package onboarding.model;

public enum DialogPosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
