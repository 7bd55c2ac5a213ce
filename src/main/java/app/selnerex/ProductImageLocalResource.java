/*
 * ProductImage variant holding one int resource id, with value equality on that id and a text form
 * such as LocalResource(resId=7). The second constructor is the one
 * ProductImageLocalResourceSerializer calls after decoding, and Companion hands out that
 * serializer.
 */
package app.selnerex;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ProductImageLocalResource extends ProductImage {
    public static final ProductImageLocalResourceCompanion Companion = new ProductImageLocalResourceCompanion();
    public final int resId;

    public ProductImageLocalResource(int resId) {
        this.resId = resId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProductImageLocalResource)) {
                return false;
            }
            ProductImageLocalResource localResource = (ProductImageLocalResource) obj;
            if (resId != localResource.resId) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(resId);
    }

    public String toString() {
        return "LocalResource(resId=" + resId + ")";
    }

    // Deserialization constructor; bit 0 of seen marks that resId was read.
    public ProductImageLocalResource(int seen, int resId) {
        if ((seen & 1) != 0) {
            this.resId = resId;
        } else {
            // If resId was never decoded, bit 0 of seen is clear (for example seen is 0). The
            // missing-field error is then raised with the required mask 1 and the serializer's
            // descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ProductImageLocalResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
