/*
 * Navigation arguments for the checkout screen, holding one required CheckoutParams under the key
 * "params" in a map. fromBundle reads it from a Bundle and toBundle writes it back as a Parcelable
 * or Serializable, so the two round-trip; the Builder creates args directly in code. equals and
 * hashCode depend only on the params value.
 */
package app.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import ru.zenvenix.ui.main.checkout.CheckoutParams;

import logging.Logger;

public final class CheckoutFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public CheckoutFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static CheckoutFragmentArgs fromBundle(Bundle bundle) {
        CheckoutFragmentArgs checkoutFragmentArgs = new CheckoutFragmentArgs();
        if (!PipelineUtils.hasBundleKey(bundle, CheckoutFragmentArgs.class, "params")) {
            // The null return is reached only if throwIllegalArgument returns instead of throwing.
            ComponentAdapter.throwIllegalArgument("Required argument \"params\" is missing and does not have an android:defaultValue");
            return null;
        } else if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || Serializable.class.isAssignableFrom(CheckoutParams.class)) {
            // bundle.get does not check the type; if another type is stored under the key, this
            // cast throws ClassCastException.
            CheckoutParams checkoutParams = (CheckoutParams) bundle.get("params");
            if (checkoutParams != null) {
                checkoutFragmentArgs.arguments.put("params", checkoutParams);
                return checkoutFragmentArgs;
            }
            ComponentAdapter.throwIllegalArgument("Argument \"params\" is marked as non-null but was passed a null value.");
            return null;
        } else {
            // Reached only when CheckoutParams implements neither interface; it logs and returns
            // null instead of throwing.
            Logger.error(CheckoutParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CheckoutFragmentArgs checkoutFragmentArgs = (CheckoutFragmentArgs) obj;
        // Key presence is compared first, because a missing key and a stored null both make
        // getParams() return null.
        if (this.arguments.containsKey("params") != checkoutFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(checkoutFragmentArgs.getParams());
        }
        return checkoutFragmentArgs.getParams() == null;
    }

    public final CheckoutParams getParams() {
        return (CheckoutParams) this.arguments.get("params");
    }

    @Override
    public final int hashCode() {
        // Null params hash to 31; key presence is not mixed in, which still gives equal args equal
        // hashes.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("params")) {
            CheckoutParams checkoutParams = (CheckoutParams) hashMap.get("params");
            // A null value is written with putParcelable, so the key stays present and reads back
            // as null.
            if (Parcelable.class.isAssignableFrom(CheckoutParams.class) || checkoutParams == null) {
                bundle.putParcelable("params", Parcelable.class.cast(checkoutParams));
            } else if (Serializable.class.isAssignableFrom(CheckoutParams.class)) {
                bundle.putSerializable("params", Serializable.class.cast(checkoutParams));
            } else {
                Logger.error(CheckoutParams.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public final String toString() {
        return "CheckoutFragmentArgs{params=" + getParams() + "}";
    }

    public CheckoutFragmentArgs(HashMap hashMap) {
        // Copies the map, so later changes to the Builder's map do not alter the built args.
        this.arguments = new HashMap(hashMap);
    }

    /** Builds the args from the required params (store selection's checkout). */
    public static final class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(CheckoutParams params) {
            // Rejects null at once, matching the non-null rule that fromBundle enforces.
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("params", params);
        }

        public CheckoutFragmentArgs build() {
            return new CheckoutFragmentArgs(this.arguments);
        }
    }
}
