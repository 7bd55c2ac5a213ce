package org.koin.generated.DefaultKy;

import serialization.ValueSerializer;

public final class PayloadCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final ValueSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
