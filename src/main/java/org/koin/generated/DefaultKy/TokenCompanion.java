package org.koin.generated.DefaultKy;

import serialization.ValueSerializer;

public final class TokenCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ValueSerializer serializer() {
        return AdaptiveEventSerializer.INSTANCE;
    }
}
