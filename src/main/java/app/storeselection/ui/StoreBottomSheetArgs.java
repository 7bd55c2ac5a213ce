/*
 * Holds the store bottom sheet's navigation arguments in a map with two required entries, storeId
 * as a String and meta as a StoreSelectionMeta. fromBundle checks and reads them from a Bundle,
 * toBundle writes them back under the same keys, and Builder fills them directly. equals, hashCode
 * and toString all work from these two entries.
 */
package app.storeselection.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta;

import errors.Failures;

import logging.Logger;

import engine.support.PipelineUtils;

public final class StoreBottomSheetArgs implements NavArgs {
    public final HashMap arguments;

    public StoreBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later changes to the caller's map, such as a
     * Builder's, do not reach these args; the values themselves are shared.
     */
    public StoreBottomSheetArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    public static StoreBottomSheetArgs fromBundle(Bundle bundle) {
        StoreBottomSheetArgs storeBottomSheetArgs = new StoreBottomSheetArgs();
        // storeId is checked first. On every failure path Failures.invalidArgument or Logger.fail
        // is called and null is returned, so a partly filled args object is discarded.
        if (!PipelineUtils.hasBundleKey(bundle, StoreBottomSheetArgs.class, "storeId")) {
            Failures.invalidArgument("Required argument \"storeId\" is missing and does not have an android:defaultValue");
            return null;
        }
        String storeId = bundle.getString("storeId");
        if (storeId != null) {
            HashMap arguments = storeBottomSheetArgs.arguments;
            arguments.put("storeId", storeId);
            if (!bundle.containsKey("meta")) {
                Failures.invalidArgument("Required argument \"meta\" is missing and does not have an android:defaultValue");
                return null;
            }
            // This tests the class, not the value, so the outcome is the same on every call; if
            // StoreSelectionMeta implemented neither interface, every call would end in
            // Logger.fail.
            if (Parcelable.class.isAssignableFrom(StoreSelectionMeta.class) || Serializable.class.isAssignableFrom(StoreSelectionMeta.class)) {
                // A value of another type stored under meta throws ClassCastException here.
                StoreSelectionMeta meta = (StoreSelectionMeta) bundle.get("meta");
                if (meta != null) {
                    arguments.put("meta", meta);
                    return storeBottomSheetArgs;
                }
                Failures.invalidArgument("Argument \"meta\" is marked as non-null but was passed a null value.");
                return null;
            }
            Logger.fail(StoreSelectionMeta.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
        Failures.invalidArgument("Argument \"storeId\" is marked as non-null but was passed a null value.");
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && StoreBottomSheetArgs.class == obj.getClass()) {
            StoreBottomSheetArgs storeBottomSheetArgs = (StoreBottomSheetArgs) obj;
            // Key presence is compared before values, so args missing storeId differ from args
            // whose storeId maps to null, though getStoreId returns null for both.
            if (this.arguments.containsKey("storeId") != storeBottomSheetArgs.arguments.containsKey("storeId")) {
                return false;
            }
            if (getStoreId() == null ? storeBottomSheetArgs.getStoreId() != null : !getStoreId().equals(storeBottomSheetArgs.getStoreId())) {
                return false;
            }
            if (this.arguments.containsKey("meta") != storeBottomSheetArgs.arguments.containsKey("meta")) {
                return false;
            }
            if (getMeta() == null ? storeBottomSheetArgs.getMeta() == null : getMeta().equals(storeBottomSheetArgs.getMeta())) {
                return true;
            }
        }
        return false;
    }

    public final StoreSelectionMeta getMeta() {
        return (StoreSelectionMeta) this.arguments.get("meta");
    }

    public final String getStoreId() {
        return (String) this.arguments.get("storeId");
    }

    public final int hashCode() {
        // The two hashes are combined with a factor of 31; with both values null the result is (0
        // + 31) * 31 + 0 = 961.
        return (((getStoreId() != null ? getStoreId().hashCode() : 0) + 31) * 31) + (getMeta() != null ? getMeta().hashCode() : 0);
    }

    public final String toString() {
        return "StoreBottomSheetArgs{storeId=" + getStoreId() + ", meta=" + getMeta() + "}";
    }
    /** The bundle that fromBundle reads back: storeId as a string, meta as a Parcelable. */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", getStoreId());
        bundle.putParcelable("meta", getMeta());
        return bundle;
    }

    /** Builds the args from their two required values, as store selection's StoreInfoModal effect does. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Unlike fromBundle, nothing here rejects a null storeId or meta.
         */
        public Builder(String storeId, StoreSelectionMeta meta) {
            arguments.put("storeId", storeId);
            arguments.put("meta", meta);
        }

        public StoreBottomSheetArgs build() {
            return new StoreBottomSheetArgs(arguments);
        }
    }
}
