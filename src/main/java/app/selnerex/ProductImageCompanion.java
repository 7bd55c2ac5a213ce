/*
 * Returns the ProductImage serializer, created lazily on first request and reused afterwards.
 */
package app.selnerex;

public final class ProductImageCompanion {
    public kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ProductImage.cachedSerializer).getValue();
    }
}
