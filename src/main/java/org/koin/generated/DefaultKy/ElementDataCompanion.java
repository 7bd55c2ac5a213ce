/*
 * Companion accessor that returns the shared ElementDataSerializer instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ElementDataCompanion {
    public final KSerializer serializer() {
        return ElementDataSerializer.INSTANCE;
    }
}
