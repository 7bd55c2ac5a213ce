/*
 * Holds the navigation argument for the detail image screen in a string-keyed map whose only key
 * is "dataScreen". fromBundle reads and checks that key from a Bundle, and getDataScreen reads it
 * back with a cast. equals, hashCode and toString all work from that one value, so two instances
 * are equal when they carry equal screen models or both carry none.
 */
package app.detailimage;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;
import logging.Logger;
import feedback.ui.ComponentAdapter;
import java.io.Serializable;
import java.util.HashMap;
import engine.support.PipelineUtils;
import ru.zenvenix.ui.models.DetailImageScreenPresentationModel;

public final class DetailImageFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public DetailImageFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a map of its own, so later changes to the caller's map do not reach
     * this instance.
     */
    public DetailImageFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Fails through ComponentAdapter.throwIllegalArgument when the key is absent or its value is
     * null; each return null after such a call is reached only if that call returns normally.
     */
    public static DetailImageFragmentArgs fromBundle(Bundle bundle) {
        DetailImageFragmentArgs detailImageFragmentArgs = new DetailImageFragmentArgs();
        if (PipelineUtils.hasBundleKey(bundle, DetailImageFragmentArgs.class, "dataScreen")) {
            if (Parcelable.class.isAssignableFrom(DetailImageScreenPresentationModel.class) || Serializable.class.isAssignableFrom(DetailImageScreenPresentationModel.class)) {
                DetailImageScreenPresentationModel dataScreen = (DetailImageScreenPresentationModel) bundle.get("dataScreen");
                if (dataScreen == null) {
                    ComponentAdapter.throwIllegalArgument("Argument \"dataScreen\" is marked as non-null but was passed a null value.");
                    return null;
                }
                detailImageFragmentArgs.arguments.put("dataScreen", dataScreen);
                return detailImageFragmentArgs;
            } else {
                Logger.error(DetailImageScreenPresentationModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"dataScreen\" is missing and does not have an android:defaultValue");
            return null;
        }
    }

    public final DetailImageScreenPresentationModel getDataScreen() {
        return (DetailImageScreenPresentationModel) this.arguments.get("dataScreen");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, not a subclass, and compares whether the key is present
        // before comparing values, so a missing key and a key mapped to null count as different.
        if (obj != null && DetailImageFragmentArgs.class == obj.getClass()) {
            DetailImageFragmentArgs detailImageFragmentArgs = (DetailImageFragmentArgs) obj;
            if (this.arguments.containsKey("dataScreen") != detailImageFragmentArgs.arguments.containsKey("dataScreen")) {
                return false;
            }
            if (getDataScreen() != null) {
                if (!getDataScreen().equals(detailImageFragmentArgs.getDataScreen())) {
                    return false;
                }
            } else if (detailImageFragmentArgs.getDataScreen() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the model's hash to 31, so an instance with no model hashes to 31, in line with
        // equals treating null as one value.
        return 31 + (getDataScreen() != null ? getDataScreen().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DetailImageFragmentArgs{dataScreen=" + getDataScreen() + "}";
    }

}
