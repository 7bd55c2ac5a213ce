/*
 * Navigation arguments for the product details screen, held in a HashMap under the keys productId,
 * isBundleProduct and priceId. fromBundle reads a Bundle, rejects a missing or null productId, and
 * defaults isBundleProduct to false and priceId to null. toBundle writes the values back with the
 * same defaults. The getters cast map entries, and equals checks both whether each key is present
 * and its value.
 */
package app.productdetails;

import android.os.Bundle;

import feedback.ui.ComponentAdapter;
import androidx.navigation.NavArgs;
import engine.support.PipelineUtils;

import java.util.HashMap;

public final class ProductDetailsArgs implements NavArgs {
    /**
     * Holds a String under productId, a Boolean under isBundleProduct and a possibly null String
     * under priceId.
     */
    public final HashMap arguments;

    public ProductDetailsArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so later changes to the given map do not reach this instance.
     */
    public ProductDetailsArgs(HashMap map) {
        this.arguments = new HashMap();
        this.arguments.putAll(map);
    }

    public ProductDetailsArgs(String productId, boolean isBundleProduct) {
        this(productId, isBundleProduct, null);
    }

    /**
     * Stores all three keys, including priceId when it is null, so key-presence checks in equals
     * treat such instances alike.
     */
    public ProductDetailsArgs(String productId, boolean isBundleProduct, String priceId) {
        this.arguments = new HashMap();
        this.arguments.put("productId", productId);
        this.arguments.put("isBundleProduct", isBundleProduct);
        this.arguments.put("priceId", priceId);
    }

    public static ProductDetailsArgs fromBundle(Bundle bundle) {
        ProductDetailsArgs productDetailsArgs = new ProductDetailsArgs();
        // If the productId key is absent the error call is made, and null is returned only if that
        // call comes back.
        if (!PipelineUtils.hasBundleKey(bundle, ProductDetailsArgs.class, "productId")) {
            ComponentAdapter.throwIllegalArgument("Required argument \"productId\" is missing and does not have an android:defaultValue");
            return null;
        }
        String string = bundle.getString("productId");
        // A productId key that maps to null falls through to the non-null error below.
        if (string != null) {
            productDetailsArgs.arguments.put("productId", string);
            // A missing flag is stored as FALSE and a missing priceId as null, so every instance
            // built here holds all three keys.
            if (bundle.containsKey("isBundleProduct")) {
                productDetailsArgs.arguments.put("isBundleProduct", Boolean.valueOf(bundle.getBoolean("isBundleProduct")));
            } else {
                productDetailsArgs.arguments.put("isBundleProduct", Boolean.FALSE);
            }
            if (bundle.containsKey("priceId")) {
                productDetailsArgs.arguments.put("priceId", bundle.getString("priceId"));
            } else {
                productDetailsArgs.arguments.put("priceId", null);
            }
            return productDetailsArgs;
        }
        ComponentAdapter.throwIllegalArgument("Argument \"productId\" is marked as non-null but was passed a null value.");
        return null;
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
                return true;
        }
        if (obj != null && ProductDetailsArgs.class == obj.getClass()) {
                ProductDetailsArgs productDetailsArgs = (ProductDetailsArgs) obj;

                // Key presence is compared apart from the value, so an instance lacking priceId
                // differs from one mapping priceId to null, even though both getters return null.
                if (this.arguments.containsKey("productId") != productDetailsArgs.arguments.containsKey("productId")) {
                        return false;
                }
                if (getProductId() != null) {
                    if (!getProductId().equals(productDetailsArgs.getProductId())) {
                        return false;
                    }
                } else if (productDetailsArgs.getProductId() != null) {
                        return false;
                }
                if (this.arguments.containsKey("isBundleProduct") != productDetailsArgs.arguments.containsKey("isBundleProduct")) {
                        return false;
                }
                if (isBundleProduct() != productDetailsArgs.isBundleProduct()) {
                        return false;
                }
                if (this.arguments.containsKey("priceId") != productDetailsArgs.arguments.containsKey("priceId")) {
                        return false;
                }
                if (getPriceId() != null) {
                    if (!getPriceId().equals(productDetailsArgs.getPriceId())) {
                        return false;
                    }
                } else if (productDetailsArgs.getPriceId() != null) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
    }

    public final int hashCode() {
            // For example, a productId hash of 1, a true flag and a null priceId give ((1 + 31) ×
            // 31 + 1) × 31 + 0 = 30783.
            return (((((getProductId() != null ? getProductId().hashCode() : 0) + 31) * 31) + (isBundleProduct() ? 1 : 0)) * 31) + (getPriceId() != null ? getPriceId().hashCode() : 0);
    }

    /**
     * Unboxes the stored value, so it throws NullPointerException when the key is absent or maps
     * to null, as with an instance made by the no-argument constructor; equals, hashCode and
     * toString all call it.
     */
    public final boolean isBundleProduct() {
            return ((Boolean) this.arguments.get("isBundleProduct")).booleanValue();
    }

    public final String getPriceId() {
            return (String) this.arguments.get("priceId");
    }

    public final String getProductId() {
            return (String) this.arguments.get("productId");
    }

    public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            // Only productId is written conditionally; the other two keys are always written,
            // defaulting to false and null.
            if (this.arguments.containsKey("productId")) {
            bundle.putString("productId", (String) this.arguments.get("productId"));
            }
            if (this.arguments.containsKey("isBundleProduct")) {
            bundle.putBoolean("isBundleProduct", ((Boolean) this.arguments.get("isBundleProduct")).booleanValue());
            } else {
            bundle.putBoolean("isBundleProduct", false);
            }
            if (this.arguments.containsKey("priceId")) {
            bundle.putString("priceId", (String) this.arguments.get("priceId"));
            } else {
            bundle.putString("priceId", null);
            }
            return bundle;
    }

    public final java.lang.String toString() {
            return "ProductDetailsFragmentArgs{productId=" + getProductId() + ", isBundleProduct=" + isBundleProduct() + ", priceId=" + getPriceId() + "}";
    }
}
