/*
 * Singleton location state printed as "NotGranted". Equality is by type, so any NotGrantedState
 * equals INSTANCE, and the hash code is fixed.
 */
package location;

import ru.zenvenix.utils.location.UserLocationState;

public final class NotGrantedState extends UserLocationState {
    public static final NotGrantedState INSTANCE = new NotGrantedState();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NotGrantedState;
    }

    @Override
    public final int hashCode() {
        return 520785314;
    }

    @Override
    public final String toString() {
        return "NotGranted";
    }
}
