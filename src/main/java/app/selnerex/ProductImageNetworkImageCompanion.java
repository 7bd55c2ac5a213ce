/*
 * Returns the single ProductImageNetworkImageSerializer instance as NetworkImage's serializer.
 */
package app.selnerex;

public final class ProductImageNetworkImageCompanion {
    public kotlinx.serialization.KSerializer serializer() {
        return ProductImageNetworkImageSerializer.INSTANCE;
    }
}
