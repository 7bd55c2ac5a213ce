/*
 * Returns the single shared SIDPreferencesSerializer instance as this holder's serializer.
 */
package org.koin.generated.DefaultKy;

public final class OfferRequestSerializerHolder {
    public final bn.a_2 serializer() {
        return SIDPreferencesSerializer.INSTANCE;
    }
}
