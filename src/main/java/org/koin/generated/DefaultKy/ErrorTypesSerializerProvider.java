/*
 * Exposes the serializer that SIDErrorTypes keeps in its $cachedSerializer$delegate, reading the
 * delegate's value on each call and casting it to KSerializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;
import sid.sdk.global.models.SIDErrorTypes;

public final class ErrorTypesSerializerProvider {
    public ErrorTypesSerializerProvider() {
    }

    public final KSerializer serializer() {
        return (KSerializer) SIDErrorTypes.$cachedSerializer$delegate.getValue();
    }
}
