/*
 * Screen action carrying a required ContactType; the constructor rejects null, and equality, hash
 * and toString all use that field.
 */
package home.screen;

import contact.ContactType;

public final class ContactMethod extends ScreenAction {
    public final ContactType contactType;

    public ContactMethod(
            ContactType contactType
    ) {
        if (contactType == null) {
            throw new NullPointerException("contactType");
        }
        this.contactType = contactType;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        final ContactMethod that;
        // A match needs the very same ContactType reference; hashCode delegates to it, so equal
        // objects share a hash.
        return this == obj
                || obj instanceof ContactMethod
                && contactType == (that = (ContactMethod) obj).contactType;
    }

    @Override
    public final int hashCode(
    ) {
        return contactType.hashCode();
    }

    @Override
    public final String toString(
    ) {
        return "ContactMethod(contactType=" + contactType + ")";
    }

}
