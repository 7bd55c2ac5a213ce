/*
 * Hands out the shared ELKRootSerializer singleton, returning the same INSTANCE on each call
 * rather than building a new serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ColorSerializerProvider {
    public ColorSerializerProvider() {
    }

    public final KSerializer serializer() {
        return ELKRootSerializer.INSTANCE;
    }
}
