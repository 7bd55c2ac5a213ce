/*
 * Returns the shared SSOModelSerializer instance, typed as bn.a_2, on every call.
 */
package org.koin.generated.DefaultKy;

public final class EventSerializerCompanion {
    public final bn.a_2 serializer() {
        return SSOModelSerializer.INSTANCE;
    }
}
