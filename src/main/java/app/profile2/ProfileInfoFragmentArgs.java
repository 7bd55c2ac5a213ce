/*
 * Navigation arguments for the profile info screen, stored under the single key "type" in a map
 * owned by the instance. fromBundle reads and checks a Bundle, and toBundle writes the value back.
 * equals, hashCode and toString compare and print only that entry.
 */
package app.profile2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;
import logging.Logger;
import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.ui.main.profile.info.ProfileInfoType;

public final class ProfileInfoFragmentArgs implements NavArgs {
    public final HashMap arguments;

    /**
     * Copies the given entries into a new map, so later changes to the caller's map do not reach
     * these arguments.
     */
    public ProfileInfoFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Requires "type" to be present and non-null. Each failure goes to throwIllegalArgument, and
     * null is returned only if that call returns.
     */
    public static ProfileInfoFragmentArgs fromBundle(Bundle bundle) {
        ProfileInfoFragmentArgs profileInfoFragmentArgs = new ProfileInfoFragmentArgs();
        if (PipelineUtils.hasBundleKey(bundle, ProfileInfoFragmentArgs.class, "type")) {
            // This checks the ProfileInfoType class, not the value. If the class is neither
            // Parcelable nor Serializable, Logger.fail is called and the bundle is never read.
            if (!Parcelable.class.isAssignableFrom(ProfileInfoType.class) && !Serializable.class.isAssignableFrom(ProfileInfoType.class)) {
                Logger.fail(ProfileInfoType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                ProfileInfoType profileInfoType = (ProfileInfoType) bundle.get("type");
                if (profileInfoType != null) {
                    profileInfoFragmentArgs.arguments.put("type", profileInfoType);
                    return profileInfoFragmentArgs;
                }
                ComponentAdapter.throwIllegalArgument("Argument \"type\" is marked as non-null but was passed a null value.");
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    public final ProfileInfoType getType() {
        return (ProfileInfoType) this.arguments.get("type");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without a "type" entry, the bundle is returned empty.
        if (this.arguments.containsKey("type")) {
            ProfileInfoType profileInfoType = (ProfileInfoType) this.arguments.get("type");
            // A null value also goes through putParcelable, because casting null to Parcelable
            // succeeds.
            if (Parcelable.class.isAssignableFrom(ProfileInfoType.class) || profileInfoType == null) {
                bundle.putParcelable("type", Parcelable.class.cast(profileInfoType));
            } else if (Serializable.class.isAssignableFrom(ProfileInfoType.class)) {
                bundle.putSerializable("type", Serializable.class.cast(profileInfoType));
            } else {
                // Reached only when ProfileInfoType is neither Parcelable nor Serializable; in
                // that case no bundle is returned.
                Logger.fail(ProfileInfoType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || ProfileInfoFragmentArgs.class != obj.getClass()) {
                return false;
            }
            ProfileInfoFragmentArgs profileInfoFragmentArgs = (ProfileInfoFragmentArgs) obj;
            // Key presence is compared first, so a map holding "type" mapped to null differs from
            // one with no key at all.
            if (this.arguments.containsKey("type") != profileInfoFragmentArgs.arguments.containsKey("type")) {
                return false;
            }
            if (getType() != null) {
                if (!getType().equals(profileInfoFragmentArgs.getType())) {
                    return false;
                }
            } else if (profileInfoFragmentArgs.getType() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the type feeds the hash, so a null or missing type gives 31.
        return 31 + (getType() != null ? getType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfileInfoFragmentArgs{type=" + getType() + "}";
    }

    /**
     * Starts with an empty map, which fromBundle then fills.
     */
    public ProfileInfoFragmentArgs() {
        this.arguments = new HashMap();
    }
}
