/*
 * Bonus event reporting the newly selected card's position; instances with the same position are
 * equal and hash alike, and SelectionHandler never sends one with position -1.
 */
package app.bonus2;

import engine.support.PipelineUtils;

public final class SelectedCardChanged extends BonusEvent {
    public final int position;

    public SelectedCardChanged(int i) {
        this.position = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedCardChanged)) {
            return false;
        }
        return this.position == ((SelectedCardChanged) obj).position;
    }

    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    public final String toString() {
        // For position 2 this renders SelectedCardChanged(position=2).
        return PipelineUtils.concatInt(this.position, "SelectedCardChanged(position=", ")");
    }
}
