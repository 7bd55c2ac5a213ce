/*
 * Immutable profile edit event holding the name text typed by the user. Equality and the hash
 * depend on the name string alone.
 */
package app.profile2;

public final class NameChanged extends ProfileEditEvent {
    public final String name;

    public NameChanged(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            NameChanged that = other instanceof NameChanged ? (NameChanged) other : null;
            // A null name would throw here and in hashCode, so it must be non-null.
            if (that == null || !name.equals(that.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return app.navigation3.LogMessages.concat3("Name(name=", name, ")");
    }
}
