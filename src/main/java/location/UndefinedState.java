/*
 * Singleton location state printed as "Undefined". Equality is by type, so any UndefinedState
 * equals INSTANCE, and the hash code is fixed.
 */
package location;

import ru.zenvenix.utils.location.UserLocationState;

public final class UndefinedState extends UserLocationState {
    public static final UndefinedState INSTANCE = new UndefinedState();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof UndefinedState;
    }

    @Override
    public final int hashCode() {
        return 1226171606;
    }

    @Override
    public final String toString() {
        return "Undefined";
    }
}
