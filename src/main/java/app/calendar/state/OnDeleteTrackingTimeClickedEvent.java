/*
 * Immutable ScheduleClickAction event holding one int id, with equality and hashing based on that
 * id alone. Integer.hashCode returns the id unchanged, so id 7 hashes to 7.
 */
package app.calendar.state;

import engine.support.PipelineUtils;

public final class OnDeleteTrackingTimeClickedEvent extends ScheduleClickAction {
    public final int id;

    public OnDeleteTrackingTimeClickedEvent(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and any other type fail this instanceof test and are unequal.
        if (!(other instanceof OnDeleteTrackingTimeClickedEvent)) {
            return false;
        }
        return this.id == ((OnDeleteTrackingTimeClickedEvent) other).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatInt(this.id, "OnDeleteTackingTimeClicked(id=", ")");
    }
}
