/*
 * Immutable OpenAction event that names a reminder by id. Equality and hashing depend on that id
 * alone, and toString reports it under the OpenDosageForm label.
 */
package app.calendar.state;

import engine.support.PipelineUtils;

public final class OpenDosageFormEvent extends OpenAction {
    public final long reminderId;

    public OpenDosageFormEvent(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenDosageFormEvent)) {
            // Null and other event classes fail the check above, so this event never equals a
            // different event class that has the same id.
            return false;
        } else {
            return this.reminderId == ((OpenDosageFormEvent) other).reminderId;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.reminderId);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatLong(this.reminderId, "OpenDosageForm(reminderId=", ")");
    }
}
