/*
 * Returns the shared ItemSerializer singleton as a bn.a_2.
 */
package org.koin.generated.DefaultKy;

public final class ItemSerializerProvider {

    public final bn.a_2 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
