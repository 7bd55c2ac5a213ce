/*
 * Four focus states with two queries: isFocused is true for every state but Inactive, while
 * hasFocusOrParent is true only for Active and Captured, so ActiveParent passes the first check
 * but not the second.
 */
package app.focus;

import logging.Logger;

public enum FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public final boolean isFocused() {
        switch (this) {
            case Active:
            case ActiveParent:
            case Captured:
                return true;
            case Inactive:
                return false;

            // Reached only if a constant is added without updating this switch; it logs and
            // answers false.
            default:
                Logger.reportUnexpectedState();
                return false;
        }
    }

    public final boolean hasFocusOrParent() {
        switch (this) {
            case Active:
            case Captured:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
        }

        // Same fallback as in isFocused: log the unexpected state and answer false.
        Logger.reportUnexpectedState();
        return false;
    }
}
