/*
 * Returns the shared CompanionSerializerImpl instance as this type's serializer.
 */
package org.koin.generated.DefaultKy;

public final class CompanionSerializer {
    public final bn.a_2 serializer() {
        return CompanionSerializerImpl.INSTANCE;
    }
}
