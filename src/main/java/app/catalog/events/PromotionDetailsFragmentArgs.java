/*
 * Navigation arguments for promotion details, kept in a HashMap under the keys promotionId and
 * isDeeplink. fromBundle requires a non-null promotionId and fills isDeeplink with false when it
 * is absent. toBundle writes promotionId only when present but always writes isDeeplink, again
 * defaulting to false. Equality, hash code and text read both values through the getters.
 */
package app.catalog.events;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;

public final class PromotionDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the exact strings used by toBundle and fromBundle; promotionId holds a String and
     * isDeeplink a Boolean.
     */
    public final HashMap values = new HashMap<>();

    public PromotionDetailsFragmentArgs() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PromotionDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PromotionDetailsFragmentArgs promotionDetailsFragmentArgs = (PromotionDetailsFragmentArgs) obj;
        // Key presence is compared before values, so args with promotionId stored as null differ
        // from args without that key.
        if (this.values.containsKey("promotionId") != promotionDetailsFragmentArgs.values.containsKey("promotionId")) {
            return false;
        }
        if (this.getPromotionId() != null ? !this.getPromotionId().equals(promotionDetailsFragmentArgs.getPromotionId()) : promotionDetailsFragmentArgs.getPromotionId() != null) {
            return false;
        }
        if (this.values.containsKey("isDeeplink") != promotionDetailsFragmentArgs.values.containsKey("isDeeplink")) {
            return false;
        }
        return this.isDeeplink() == promotionDetailsFragmentArgs.isDeeplink();
    }

    public int hashCode() {
        // For example, with no promotionId and isDeeplink true: (0 + 31) × 31 + 1 = 962.
        int result = ((this.getPromotionId() != null ? this.getPromotionId().hashCode() : 0) + 31) * 31;
        return (this.isDeeplink() ? 1 : 0) + result;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("promotionId")) {
            bundle.putString("promotionId", (String) this.values.get("promotionId"));
        }
        if (this.values.containsKey("isDeeplink")) {
            bundle.putBoolean("isDeeplink", (Boolean) this.values.get("isDeeplink"));
        } else {
            bundle.putBoolean("isDeeplink", false);
        }
        return bundle;
    }

    public String toString() {
        return "PromotionDetailsFragmentArgs{promotionId=" + this.getPromotionId() + ", isDeeplink=" + this.isDeeplink() + "}";
    }

    public static PromotionDetailsFragmentArgs fromBundle(Bundle bundle) {
        PromotionDetailsFragmentArgs promotionDetailsFragmentArgs = new PromotionDetailsFragmentArgs();
        if (PipelineUtils.hasBundleKey(bundle, PromotionDetailsFragmentArgs.class, "promotionId")) {
            String string = bundle.getString("promotionId");
            if (string != null) {
                HashMap values = promotionDetailsFragmentArgs.values;
                values.put("promotionId", string);
                if (bundle.containsKey("isDeeplink")) {
                    values.put("isDeeplink", bundle.getBoolean("isDeeplink"));
                    return promotionDetailsFragmentArgs;
                }
                values.put("isDeeplink", Boolean.FALSE);
                return promotionDetailsFragmentArgs;
            }
            // Reached when the key is present but holds null; if ComponentAdapter.fail returns,
            // the method falls through to return null.
            ComponentAdapter.fail("Argument \"promotionId\" is marked as non-null but was passed a null value.");
        } else {
            ComponentAdapter.fail("Required argument \"promotionId\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    public boolean isDeeplink() {
        // Unboxes the stored value, so isDeeplink must be in the map. fromBundle always puts it
        // there; the map constructor puts it only if the given map has it.
        return (Boolean) this.values.get("isDeeplink");
    }

    public String getPromotionId() {
        return (String) this.values.get("promotionId");
    }

    public PromotionDetailsFragmentArgs(HashMap hashMap) {
        // Copies the given entries as they are, with no key or type checks.
        this.values.putAll(hashMap);
    }
}
