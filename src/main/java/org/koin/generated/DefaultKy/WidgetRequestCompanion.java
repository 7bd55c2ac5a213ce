/*
 * Returns the shared WidgetRequestSerializer instance for WidgetRequest.
 */
package org.koin.generated.DefaultKy;

public final class WidgetRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return WidgetRequestSerializer.INSTANCE;
    }
}
