/*
 * Two-value ordering marker with no fields or behaviour of its own.
 */
package app.ui.models;

public enum Order {
    FIRST,
    SECOND
}
