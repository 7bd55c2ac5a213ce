package org.koin.generated.DefaultKy;

import serialization.ValueSerializer;

public final class LocationCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ValueSerializer serializer() {
        return RootShowSerializer.INSTANCE;
    }
}
