/*
 * Navigation arguments for the store selection screen, kept in a map under the single key
 * "params". fromBundle reads and checks that key. toBundle writes it back as Parcelable or
 * Serializable, depending on what StoreSelectionParams implements. getParams, equals, hashCode and
 * toString all read the same entry.
 */
package app.events3;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;
import logging.Logger;
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

public final class StoreSelectionFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public StoreSelectionFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later changes to the caller's map do not reach this instance.
     */
    public StoreSelectionFragmentArgs(HashMap<String, Object> map) {
        arguments.putAll(map);
    }


    @SuppressWarnings("unchecked")
    public static StoreSelectionFragmentArgs fromBundle(Bundle bundle) {
        final StoreSelectionFragmentArgs __result = new StoreSelectionFragmentArgs();
        // A missing "params" key is reported as an illegal argument. If that report returns, the
        // method ends with null.
        if (PipelineUtils.hasBundleKey(bundle, StoreSelectionFragmentArgs.class, "params")) {
            // This type check guards the cast below. When neither interface applies, the error is
            // logged and null is returned.
            if (!Parcelable.class.isAssignableFrom(StoreSelectionParams.class) && !Serializable.class.isAssignableFrom(StoreSelectionParams.class)) {
                Logger.error(StoreSelectionParams.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                StoreSelectionParams params = (StoreSelectionParams) bundle.get("params");
                if (params != null) {
                    __result.arguments.put("params", params);
                    return __result;
                }
                // A present but null value is rejected the same way and also falls back to null.
                ComponentAdapter.throwIllegalArgument("Argument \"params\" is marked as non-null but was passed a null value.");
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    public StoreSelectionParams getParams() {
        return (StoreSelectionParams) this.arguments.get("params");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        final Bundle __result = new Bundle();
        // Without a "params" entry the bundle comes back empty.
        if (arguments.containsKey("params")) {
            final StoreSelectionParams params = (StoreSelectionParams) this.arguments.get(
                    "params"
            );

            // Parcelable types, and null values of any type, go to putParcelable. Only a non-null
            // value of a non-Parcelable type takes the Serializable path.
            if (!Parcelable.class.isAssignableFrom(
                    StoreSelectionParams.class
            ) && params != null) {
                if (Serializable.class.isAssignableFrom(StoreSelectionParams.class)) {
                    __result.putSerializable(
                            "params",
                            Serializable.class.cast(params)
                    );
                    return __result;
                } else {
                    Logger.error(StoreSelectionParams.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                    // Returns null instead of a bundle when the type supports neither form.
                    return null;
                }
            } else {
                __result.putParcelable("params", Parcelable.class.cast(params));
            }
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StoreSelectionFragmentArgs.class != object.getClass()) {
            return false;
        }
        StoreSelectionFragmentArgs that = (StoreSelectionFragmentArgs) object;
        // Key presence is checked first, so an empty args object differs from one holding params
        // mapped to null.
        if (this.arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null ? !getParams().equals(that.getParams())
                : that.getParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only params contributes: null params give 31, and otherwise the result is 31 plus its
        // hash.
        result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StoreSelectionFragmentArgs{"
                + "params=" + getParams()
                + "}";
    }
}
