/*
 * Stateless delete-profile action shared as one instance. Any DeleteProfileEvent equals any other,
 * and all of them share one fixed hash code.
 */
package app.profile2;

public final class DeleteProfileEvent extends ProfileEventBase {
    public static final DeleteProfileEvent INSTANCE = new DeleteProfileEvent();

    @Override
    public final boolean equals(Object other) {
        return other instanceof DeleteProfileEvent;
    }

    @Override
    public final int hashCode() {
        return -955499904;
    }

    @Override
    public final String toString() {
        return "Delete";
    }
}
