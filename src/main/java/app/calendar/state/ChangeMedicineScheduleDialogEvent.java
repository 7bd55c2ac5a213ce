/*
 * Immutable OpenAction event that carries one reminder id. Equality and hashing use only that id,
 * so two events for the same reminder compare equal and share a hash.
 */
package app.calendar.state;

import engine.support.PipelineUtils;

public final class ChangeMedicineScheduleDialogEvent extends OpenAction {
    public final long reminderId;

    public ChangeMedicineScheduleDialogEvent(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangeMedicineScheduleDialogEvent)) {
            return false;
        } else {
            return this.reminderId == ((ChangeMedicineScheduleDialogEvent) other).reminderId;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the high and low 32 bits, so a non-negative id below 2^31, such as
        // 42, hashes to itself.
        return Long.hashCode(this.reminderId);
    }

    @Override
    public final String toString() {
        return PipelineUtils.concatLong(this.reminderId, "OpenChangeMedicineScheduleDialog(reminderId=", ")");
    }
}
