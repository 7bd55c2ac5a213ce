/*
 * Carries the promotions screen's single navigation argument, type, stored in a HashMap under the
 * key "type". fromBundle builds an instance from a Bundle, using Root when the key is missing and
 * returning null when the stored value is unusable, and getType reads the value back. Equality and
 * the hash code depend only on that one entry.
 */
package ru.zenvenix.feature.promotions.presentation.list;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import logging.Logger;

public final class PromotionsFragmentArgs implements NavArgs {
    /**
     * Holds at most the "type" entry; an instance from the no-arg constructor has none, so getType
     * returns null.
     */
    public final HashMap arguments;

    public PromotionsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static PromotionsFragmentArgs fromBundle(Bundle bundle) {
        PromotionsFragment.Type type;
        PromotionsFragmentArgs promotionsFragmentArgs = new PromotionsFragmentArgs();
        if (PipelineUtils.hasBundleKey(bundle, PromotionsFragmentArgs.class, "type")) {
            // The enum type is checked for Parcelable or Serializable before the raw Bundle value
            // is cast, and if neither holds the failure goes to Logger.fail and null is returned.
            if (!Parcelable.class.isAssignableFrom(PromotionsFragment.Type.class)
                    && !Serializable.class.isAssignableFrom(PromotionsFragment.Type.class)) {
                Logger.fail(PromotionsFragment.Type.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            type = (PromotionsFragment.Type) bundle.get("type");
            // A key that is present but maps to null is rejected, unlike a missing key, which
            // falls back to Root.
            if (type == null) {
                ComponentAdapter.throwIllegalArgument("Argument \"type\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            type = PromotionsFragment.Type.Root;
        }
        promotionsFragmentArgs.arguments.put("type", type);
        return promotionsFragmentArgs;
    }

    public final PromotionsFragment.Type getType() {
        return (PromotionsFragment.Type) this.arguments.get("type");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PromotionsFragmentArgs.class == obj.getClass()) {
            PromotionsFragmentArgs promotionsFragmentArgs = (PromotionsFragmentArgs) obj;
            // Two instances differ if only one holds the key, even though getType returns null
            // both for a missing key and for a null value.
            if (this.arguments.containsKey("type") != promotionsFragmentArgs.arguments.containsKey("type")) {
                return false;
            }
            return getType() == null ? promotionsFragmentArgs.getType() == null : getType().equals(promotionsFragmentArgs.getType());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with no type the hash is 31 + 0 = 31.
        return 31 + (getType() != null ? getType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PromotionsFragmentArgs{type=" + getType() + "}";
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach this instance.
     */
    public PromotionsFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
