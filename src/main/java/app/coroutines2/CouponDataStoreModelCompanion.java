/*
 * Returns the single shared CouponDataStoreModelSerializer instance from serializer().
 */
package app.coroutines2;

import androidx.annotation.NonNull;

import serializers.ValueSerializer;

public final class CouponDataStoreModelCompanion {

    @NonNull
    public final ValueSerializer serializer() {
        return CouponDataStoreModelSerializer.INSTANCE;
    }
}
