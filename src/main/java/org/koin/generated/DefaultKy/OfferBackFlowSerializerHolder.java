/*
 * Returns the single shared OfferBackFlowSerializer instance as this holder's serializer.
 */
package org.koin.generated.DefaultKy;

public final class OfferBackFlowSerializerHolder {
    public final bn.a_2 serializer() {
        return OfferBackFlowSerializer.INSTANCE;
    }
}
