/*
 * Returns the single shared CardSerializer instance as this holder's bn.a_2 serializer.
 */
package org.koin.generated.DefaultKy;

public final class CardSerializerHolder {
    public final bn.a_2 serializer() {
        return CardSerializer.INSTANCE;
    }
}
