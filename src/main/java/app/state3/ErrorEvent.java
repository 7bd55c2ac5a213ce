/*
 * View action carrying an error message. Equality, hashing and the printed form all rely on the
 * message alone.
 */
package app.state3;

import androidx.annotation.NonNull;

import app.navigation3.LogMessages;

import app.sheet.ViewAction;

public final class ErrorEvent extends ViewAction {

    public final String message;

    public ErrorEvent(final String message) {
        super();
        this.message = message;
    }

    @NonNull
    @Override
    public final String toString() {
        return "OnError(message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // hashCode and equals call methods on message, so a null message throws
        // NullPointerException there.
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof ErrorEvent)) {
                return false;
            } else {
                ErrorEvent event = (ErrorEvent) object;
                if (!this.message.equals(event.message)) {
                    return false;
                }
            }
        }
        return true;
    }
}
