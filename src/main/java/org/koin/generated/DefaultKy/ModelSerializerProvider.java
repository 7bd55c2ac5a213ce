/*
 * Returns the ModelSerializer singleton; every call yields the same shared INSTANCE, not a new
 * serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerProvider {
    public ModelSerializerProvider() {
    }

    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
