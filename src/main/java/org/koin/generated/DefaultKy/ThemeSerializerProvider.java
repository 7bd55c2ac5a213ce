/*
 * Returns the shared OffersEventSerializer singleton as a bn.a_2.
 */
package org.koin.generated.DefaultKy;

public final class ThemeSerializerProvider {

    public final bn.a_2 serializer() {
        return OffersEventSerializer.INSTANCE;
    }
}
