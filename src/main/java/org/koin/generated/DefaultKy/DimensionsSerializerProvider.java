/*
 * Returns the shared DimensionsSerializer singleton, so every caller encodes and decodes with the
 * same instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class DimensionsSerializerProvider {
    public DimensionsSerializerProvider() {
    }

    public final KSerializer serializer() {
        return DimensionsSerializer.INSTANCE;
    }
}
