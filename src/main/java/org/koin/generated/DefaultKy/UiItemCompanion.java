/*
 * Companion accessor that returns the shared UiItemSerializer instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class UiItemCompanion {
    public final KSerializer serializer() {
        return UiItemSerializer.INSTANCE;
    }
}
