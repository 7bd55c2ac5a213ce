/*
 * Navigation arguments for the address search screen, holding one required AddressSearchParams
 * value under the key "params". fromBundle reads and checks that value from a Bundle. toBundle
 * writes it back as a Parcelable or a Serializable, depending on which interface
 * AddressSearchParams implements. The Builder creates an instance directly from a value. equals,
 * hashCode and toString all go through getParams, so two instances with equal params, or both with
 * none, compare equal.
 */
package addresses.search.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import failures.Failures;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams;

public final class AddressSearchFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; "params" is the only key this class reads or writes.
     */
    public final HashMap arguments;

    public AddressSearchFragmentArgs() {
        arguments = new HashMap();
    }

    public AddressSearchFragmentArgs(@NonNull HashMap map) {
        arguments = new HashMap();
        // The caller's map is copied, so later changes to it do not affect these args.
        arguments.putAll(map);
    }

    @Nullable
    public static AddressSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressSearchFragmentArgs args = new AddressSearchFragmentArgs();
        // Checks run in a fixed order: a missing key first, then a type that is neither Parcelable
        // nor Serializable, then a null value. Each check is followed by return null.
        if (PipelineUtils.hasBundleKey(bundle, AddressSearchFragmentArgs.class, "params")) {
            // This tests the class, not the value, so it gives the same answer on every call.
            if (!Parcelable.class.isAssignableFrom(AddressSearchParams.class) && !Serializable.class.isAssignableFrom(AddressSearchParams.class)) {
                Failures.throwUnsupported(AddressSearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            } else {
                AddressSearchParams params = (AddressSearchParams) bundle.get("params");
                if (params != null) {
                    args.arguments.put("params", params);
                } else {
                    ComponentAdapter.throwIllegalArgument("Argument \"params\" is marked as non-null but was passed a null value.");
                    return null;
                }
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        }
        return args;
    }

    @Nullable
    public AddressSearchParams getParams() {
        return (AddressSearchParams) arguments.get("params");
    }

    @Nullable
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance without the key, such as one from the no-argument constructor, produces an
        // empty Bundle.
        if (arguments.containsKey("params")) {
            AddressSearchParams params = (AddressSearchParams) arguments.get("params");
            // A null value takes the Parcelable branch, because casting null succeeds, and is
            // stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(AddressSearchParams.class) || params == null) {
                bundle.putParcelable("params", Parcelable.class.cast(params));
            } else if (Serializable.class.isAssignableFrom(AddressSearchParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(params));
            } else {
                Failures.throwUnsupported(AddressSearchParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                return null;
            }
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddressSearchFragmentArgs that = (AddressSearchFragmentArgs) obj;
        // Key presence is compared separately, because getParams returns null both for a missing
        // key and for a key mapped to null.
        if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            if (!getParams().equals(that.getParams())) return false;
        } else if (that.getParams() != null) return false;
        return true;
    }

    public int hashCode() {
        // Uses the 31 * 1 + h form: params hashing to 5 give 36, and no params give 31.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public String toString() {
        return "AddressSearchFragmentArgs{params=" + getParams() + "}";
    }

    /** Builds the args from their one required value, as store selection's AddressSearch effect does. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull AddressSearchParams params) {
            if (params == null) {
                ComponentAdapter.throwIllegalArgument("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            arguments.put("params", params);
        }

        @NonNull
        public AddressSearchFragmentArgs build() {
            // The map is passed to the copying constructor, so two calls to build give independent
            // instances.
            return new AddressSearchFragmentArgs(arguments);
        }
    }
}
