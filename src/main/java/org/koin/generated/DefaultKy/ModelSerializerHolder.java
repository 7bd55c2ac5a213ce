/*
 * Returns the single shared ColorSerializer instance as this holder's bn.a_2 serializer.
 */
package org.koin.generated.DefaultKy;

public final class ModelSerializerHolder {
    public final bn.a_2 serializer() {
        return ColorSerializer.INSTANCE;
    }
}
