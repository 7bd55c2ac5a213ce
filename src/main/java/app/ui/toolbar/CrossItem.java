/*
 * Toolbar item for a close (cross) control whose identity is its click callback.
 */
package app.ui.toolbar;

import functions.Callback;

public final class CrossItem extends ToolbarItem {
    /**
     * Mutable and not set by any constructor; equals and hashCode dereference it, so it must be
     * assigned first.
     */
    public Callback onClick;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CrossItem)) {
                return false;
            }
            CrossItem that = (CrossItem) obj;
            if (!this.onClick.equals(that.onClick)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.onClick.hashCode();
    }

    public final String toString() {
        return "Cross(onClick=" + this.onClick + ')';
    }
}
