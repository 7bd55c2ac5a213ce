/*
 * Returns the shared ConfigSerializer instance whenever a serializer is requested.
 */
package org.koin.generated.DefaultKy;

import serialization.ValueSerializer;

public final class ConfigCompanion {
    public final ValueSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
