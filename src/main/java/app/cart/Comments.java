/*
 * Screen effect carrying a comment string. Equality and hash code follow that string, so value
 * must be non-null for either of them to work.
 */
package app.cart;

import app.navigation3.LogMessages;

public final class Comments extends CartScreenEffect {
    public final String value;

    public Comments(String value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Comments)) {
            return false;
        }
        return this.value.equals(((Comments) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return LogMessages.concat3("Comments(value=", this.value, ")");
    }
}
