/*
 * Returns the shared EventSerializer.INSTANCE from serializer() and holds no state.
 */
package org.koin.generated.DefaultKy;

public final class ConfigHolder3 {
    public final bn.a_2 serializer() {
        return EventSerializer.INSTANCE;
    }
}
