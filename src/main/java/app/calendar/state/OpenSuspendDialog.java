/*
 * Immutable SuspendAction, and so a DialogAction effect, carrying a long reminder id; it is equal
 * and hashed by that id.
 */
package app.calendar.state;

final public class OpenSuspendDialog extends SuspendAction {

    public final long reminderId;

    public OpenSuspendDialog(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenSuspendDialog other)) return false;
        return (reminderId == other.reminderId);
    }

    @Override
    public int hashCode() {
        // Long.hashCode matches the primitive long equality used in equals.
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "OpenSuspendDialog(reminderId=" + reminderId + ")";
    }

}
