/*
 * Navigation arguments for the assignment bottom sheet, storing a single required productId string
 * in a map. fromBundle is the checked way to build it: it needs the key present with a non-null
 * value, or it reports an illegal argument. equals, hashCode and toString all work through
 * getProductId, so a missing key and a null value behave alike except in the key-presence check.
 */
package valvalin;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import androidx.navigation.NavArgs;

public final class FenneLioAssignmentBottomSheetArgs implements NavArgs {
    public final HashMap arguments;

    public FenneLioAssignmentBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given entries into a new map, so later changes to the caller's map do not affect
     * these arguments.
     */
    public FenneLioAssignmentBottomSheetArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Takes a Bundle and returns args with productId set, following the two checks below.
     */
    public static FenneLioAssignmentBottomSheetArgs fromBundle(Bundle bundle) {
        FenneLioAssignmentBottomSheetArgs fenneLioAssignmentBottomSheetArgs = new FenneLioAssignmentBottomSheetArgs();
        // PipelineUtils.hasBundleKey gets the bundle, this class and the key; when it reports the
        // key absent, the missing-argument branch runs.
        if (PipelineUtils.hasBundleKey(bundle, FenneLioAssignmentBottomSheetArgs.class, "productId")) {
            String string = bundle.getString("productId");
            if (string != null) {
                fenneLioAssignmentBottomSheetArgs.arguments.put("productId", string);
                return fenneLioAssignmentBottomSheetArgs;
            }
            // A present key with a null value is reported through
            // ComponentAdapter.throwIllegalArgument; the null return runs only if that call
            // returns normally.
            ComponentAdapter.throwIllegalArgument("Argument \"productId\" is marked as non-null but was passed a null value.");
            return null;
        }
        // This message covers the absent-key case, kept apart from the null-value case above.
        ComponentAdapter.throwIllegalArgument("Required argument \"productId\" is missing and does not have an android:defaultValue");
        return null;
    }

    public String getProductId() {
        return (String) this.arguments.get("productId");
    }

    /**
     * Matches only the exact same class; the key-presence check comes first, so a map without
     * productId differs from one holding productId mapped to null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            FenneLioAssignmentBottomSheetArgs fenneLioAssignmentBottomSheetArgs = (FenneLioAssignmentBottomSheetArgs) other;
            // containsKey tells apart an absent key from a key stored with a null value, which
            // getProductId alone would treat the same.
            if (this.arguments.containsKey("productId") != fenneLioAssignmentBottomSheetArgs.arguments.containsKey("productId")) {
                return false;
            }
            // Two null ids count as equal, and a null against a non-null id does not.
            if (getProductId() != null) {
                if (!getProductId().equals(fenneLioAssignmentBottomSheetArgs.getProductId())) {
                    return false;
                }
            } else if (fenneLioAssignmentBottomSheetArgs.getProductId() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A null or missing id hashes to 31, and otherwise the result is 31 plus the id's hash, which
     * matches equals for equal ids.
     */
    public int hashCode() {
        return 31 + (getProductId() != null ? getProductId().hashCode() : 0);
    }

    public String toString() {
        return "FenneLioAssignmentBottomSheetArgs{productId=" + getProductId() + "}";
    }
}
