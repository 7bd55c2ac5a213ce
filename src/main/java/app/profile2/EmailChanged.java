/*
 * Immutable profile edit event holding the email text typed by the user. Equality and the hash
 * depend on the email string alone.
 */
package app.profile2;

public final class EmailChanged extends ProfileEditEvent {
    public final String email;

    public EmailChanged(String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            EmailChanged that = other instanceof EmailChanged ? (EmailChanged) other : null;
            // A null email would throw here and in hashCode, so it must be non-null.
            if (that == null || !email.equals(that.email)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return email.hashCode();
    }

    @Override
    public final String toString() {
        return app.navigation3.LogMessages.concat3("Email(email=", email, ")");
    }
}
