/*
 * Returns the shared AppTokenDataSerializer instance as this type's serializer.
 */
package org.koin.generated.DefaultKy;

public final class ModelSerializerCompanion {
    public final bn.a_2 serializer() {
        return AppTokenDataSerializer.INSTANCE;
    }
}
