/*
 * Singleton location state printed as "Loading". Equality is by type, so any LoadingState equals
 * INSTANCE, and the hash code is fixed.
 */
package location;

import ru.zenvenix.utils.location.UserLocationState;

public final class LoadingState extends UserLocationState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return -809595326;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
