/*
 * Profile event carrying a phone string, with value equality on it and text built by
 * LogMessages.concat3.
 */
package home.screen;

import app.navigation3.LogMessages;

public final class CallUs extends ProfileEvent {
    public final String phone;

    public CallUs(
            String phone
    ) {
        // No null check here, yet equals and hashCode call methods on phone, so both throw if it
        // is null.
        this.phone = phone;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        return this == obj
                || obj instanceof CallUs
                && phone.equals(((CallUs) obj).phone);
    }

    @Override
    public final int hashCode(
    ) {
        return phone.hashCode();
    }

    @Override
    public final String toString(
    ) {
        return LogMessages.concat3("CallUs(phone=", phone, ")");
    }
}
