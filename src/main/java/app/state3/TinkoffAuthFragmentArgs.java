/*
 * Navigation arguments for an auth screen, kept in a map under the key "phone". fromBundle fills
 * the map from a Bundle and rejects a missing or null phone. equals and hashCode compare by the
 * phone value.
 */
package app.state3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import java.util.HashMap;

public final class TinkoffAuthFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static TinkoffAuthFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TinkoffAuthFragmentArgs result = new TinkoffAuthFragmentArgs();

        // The key must be present and its string non-null; each failure goes to
        // throwIllegalArgument with its own message.
        if (PipelineUtils.hasBundleKey(bundle, TinkoffAuthFragmentArgs.class, "phone")) {
            String phone = bundle.getString("phone");

            if (phone != null) {
                result.arguments.put("phone", phone);
                return result;
            } else {
                ComponentAdapter.throwIllegalArgument("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }

        return null;
    }

    @Nullable
    public final String getPhone() {
        // Returns null when "phone" was never put.
        return (String) this.arguments.get("phone");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                Class cls = object.getClass();
                if (TinkoffAuthFragmentArgs.class == cls) {
                    TinkoffAuthFragmentArgs args = (TinkoffAuthFragmentArgs) object;
                    // Both sides must agree on whether the key exists, and then the phones must be
                    // equal or both null. A subclass or any other class never matches, because the
                    // class must be exactly this one.
                    if (this.arguments.containsKey("phone") != args.arguments.containsKey("phone")) {
                        return false;
                    } else if (this.getPhone() != null) {
                        return this.getPhone().equals(args.getPhone());
                    } else return args.getPhone() == null;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // This works out to 31 + the phone's hash. For example, a missing phone gives 31.
        int result = this.getPhone() != null ? this.getPhone().hashCode() : 0;
        return 31 + result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "TinkoffAuthFragmentArgs{phone=" + this.getPhone() + "}";
    }
}
