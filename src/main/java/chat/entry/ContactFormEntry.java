/*
 * Wraps a ContactFormState as a chat list item with no position. Equality and hashCode delegate
 * entirely to the state, so two entries are equal exactly when their states are, and a null state
 * makes both throw.
 */
package chat.entry;

import app.contactform.ContactFormState;

public final class ContactFormEntry extends ChatItem {
    public final ContactFormState state;

    public ContactFormEntry(ContactFormState contactFormState) {
        this.state = contactFormState;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContactFormEntry) {
                return this.state.equals(((ContactFormEntry) obj).state);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "ContactFormEntry(state=" + this.state + ')';
    }
}
