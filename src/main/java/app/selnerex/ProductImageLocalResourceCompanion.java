/*
 * Returns the single ProductImageLocalResourceSerializer instance as this type's serializer.
 */
package app.selnerex;

public final class ProductImageLocalResourceCompanion {
    public kotlinx.serialization.KSerializer serializer() {
        return ProductImageLocalResourceSerializer.INSTANCE;
    }
}
