/*
 * Holds two mutable IntState fields, both null until assigned.
 */
package app.lazylayout;

import runtime.IntState;

public final class ItemContentFactory implements StateHolder {
    public IntState first;
    public IntState second;
}
