/*
 * Navigation arguments for the main address selection screen, kept as boxed values in a HashMap
 * under the keys isPickup and from. fromBundle reads a Bundle into that map: isPickup defaults to
 * true, and from is required and must be non-null. toBundle writes the map back the same way, and
 * the getters cast the stored values. equals, hashCode and toString all go through the getters.
 */
package app.addresses.selection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import engine.support.PipelineUtils;

import errors.Logger;

import feedback.ui.ComponentAdapter;

import ru.zenvenix.ui.utils.Screen;

public final class MainAddressSelectionArgs implements NavArgs {
    /**
     * Values are stored boxed; isPickup() unboxes its entry, so an instance built with the no-arg
     * constructor and never filled throws NullPointerException from isPickup, equals, hashCode and
     * toString.
     */
    public final HashMap arguments = new HashMap();

    public MainAddressSelectionArgs(HashMap map) {
        // putAll copies the entries, so later changes to the caller's map do not reach this
        // instance.
        this.arguments.putAll(map);
    }

    public MainAddressSelectionArgs() {
    }

    public static MainAddressSelectionArgs fromBundle(Bundle bundle) {
        MainAddressSelectionArgs mainAddressSelectionArgs = new MainAddressSelectionArgs();
        // isPickup is optional: when the key is absent the map gets Boolean.TRUE, matching the
        // default that toBundle writes.
        boolean hasArgument = PipelineUtils.hasBundleKey(bundle, MainAddressSelectionArgs.class, "isPickup");
        HashMap hashMap = mainAddressSelectionArgs.arguments;
        if (hasArgument) {
            hashMap.put("isPickup", Boolean.valueOf(bundle.getBoolean("isPickup")));
        } else {
            hashMap.put("isPickup", Boolean.TRUE);
        }
        // from is required; a missing key goes to ComponentAdapter.throwIllegalArgument.
        if (bundle.containsKey("from")) {
            // Enums are Serializable, so an enum Screen passes this check. Any other class fails
            // it, and Logger.error throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Screen.class) && !Serializable.class.isAssignableFrom(Screen.class)) {
                Logger.error(Screen.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // bundle.get returns Object, so a stored value of another type throws
                // ClassCastException here.
                Screen screen = (Screen) bundle.get("from");
                // A key that is present but maps to null is rejected as well; only a non-null
                // Screen returns the filled arguments.
                if (screen != null) {
                    hashMap.put("from", screen);
                    return mainAddressSelectionArgs;
                }
                ComponentAdapter.throwIllegalArgument("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"from\" is missing and does not have an android:defaultValue");
        }
        // Reached only if the error helpers above return instead of throwing.
        return null;
    }

    public final Screen getFrom() {
        return (Screen) this.arguments.get("from");
    }

    public final boolean isPickup() {
        return ((Boolean) this.arguments.get("isPickup")).booleanValue();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // A missing isPickup entry is written as true, so fromBundle on the result yields the same
        // default.
        if (hashMap.containsKey("isPickup")) {
            bundle.putBoolean("isPickup", ((Boolean) hashMap.get("isPickup")).booleanValue());
        } else {
            bundle.putBoolean("isPickup", true);
        }
        if (hashMap.containsKey("from")) {
            Screen screen = (Screen) hashMap.get("from");
            // A null screen takes the Parcelable branch, because casting null always succeeds, and
            // is stored as a null Parcelable; an enum Screen is not Parcelable and goes to
            // putSerializable below.
            if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
                bundle.putParcelable("from", Parcelable.class.cast(screen));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                bundle.putSerializable("from", Serializable.class.cast(screen));
            } else {
                Logger.error(Screen.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MainAddressSelectionArgs mainAddressSelectionArgs = (MainAddressSelectionArgs) obj;
        HashMap otherArguments = mainAddressSelectionArgs.arguments;
        HashMap ownArguments = this.arguments;
        // Both key presence and values must match; calling isPickup() on each side means a missing
        // isPickup entry throws rather than comparing.
        if (ownArguments.containsKey("isPickup") != otherArguments.containsKey("isPickup") || isPickup() != mainAddressSelectionArgs.isPickup() || ownArguments.containsKey("from") != otherArguments.containsKey("from")) {
            return false;
        }
        if (getFrom() != null) {
            return getFrom().equals(mainAddressSelectionArgs.getFrom());
        }
        return mainAddressSelectionArgs.getFrom() == null;
    }

    @Override
    public final int hashCode() {
        // For isPickup true, i = 1 + 31 = 32 and the result is from's hash + 992; for false, i =
        // 31 and the result is from's hash + 961; a null from adds 0.
        int i = (isPickup() ? 1 : 0) + 31;
        return (getFrom() != null ? getFrom().hashCode() : 0) + (i * 31);
    }

    @Override
    public final String toString() {
        return "MainAddressSelectionFragmentArgs{isPickup=" + isPickup() + ", from=" + getFrom() + "}";
    }
}
