/*
 * Lists three return behaviours; passing one to LayerBuilder only selects a one-slot list.
 */
package app.core;

public enum ReturnBehavior {

    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL
}
