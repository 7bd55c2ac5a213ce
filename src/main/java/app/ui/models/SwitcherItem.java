/*
 * Menu item type for a row with a toggle switch: it holds the checked state and a replaceable
 * suspend listener, and compares by the state alone.
 */
package app.ui.models;

import app.dispatch.SwitchFunction;

import functions.SuspendFunction2;

import menu.MenuItemType;

/**
 * 开关
 */
public final class SwitcherItem extends MenuItemType {

    public final boolean value;

    public SuspendFunction2 listener;

    public SwitcherItem(boolean value) {
        this.value = value;
        // Starts with a SwitchFunction default; the field is not final, so it can be replaced
        // later.
        this.listener = new SwitchFunction(19);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwitcherItem)) return false;
        SwitcherItem that = (SwitcherItem) other;
        // The listener is ignored, so two switchers with the same value are equal.
        return value == that.value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Switcher(value=" + value + ")";
    }
}
