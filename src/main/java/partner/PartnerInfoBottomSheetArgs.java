/*
 * Carries one required "description" string for a navigation destination, stored in a HashMap
 * under that key. Arguments come either from the Builder, which rejects null, or from fromBundle,
 * which needs the key to be present and non-null; toBundle writes the value back. equals, hashCode
 * and toString depend only on that one entry.
 */
package partner;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

import feedback.ui.ComponentAdapter;

import engine.support.PipelineUtils;

public final class PartnerInfoBottomSheetArgs implements NavArgs {

    /**
     * Stays empty after the no-argument constructor; in that case getDescription returns null and
     * toBundle returns an empty Bundle.
     */
    public final HashMap arguments = new HashMap();

    public PartnerInfoBottomSheetArgs() {}

    public PartnerInfoBottomSheetArgs(HashMap args) {
        // Copies the entries, so later changes to args do not reach this object.
        this.arguments.putAll(args);
    }

    public static PartnerInfoBottomSheetArgs fromBundle(Bundle bundle) {
        PartnerInfoBottomSheetArgs args = new PartnerInfoBottomSheetArgs();
        // Presence is checked before the value, so an absent key and a null value produce
        // different messages.
        if (!PipelineUtils.hasBundleKey(bundle, PartnerInfoBottomSheetArgs.class, "description")) {
            ComponentAdapter.throwIllegalArgument("Required argument \"description\" is missing and does not have an android:defaultValue");
            return null;
        }
        String description = bundle.getString("description");
        if (description != null) {
            args.arguments.put("description", description);
            return args;
        }
        ComponentAdapter.throwIllegalArgument("Argument \"description\" is marked as non-null but was passed a null value.");
        return null;
    }

    /** The arguments as the sheet's destination reads them ("description"). */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("description")) {
            bundle.putString("description", (String) this.arguments.get("description"));
        }
        return bundle;
    }

    /** Builds the arguments from the partner's description, as StoreSelectionFragment opens the sheet. */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(String description) {
            if (description == null) {
                ComponentAdapter.throwIllegalArgument("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("description", description);
        }

        public PartnerInfoBottomSheetArgs build() {
            return new PartnerInfoBottomSheetArgs(this.arguments);
        }
    }

    public final String getDescription() {
        return (String) this.arguments.get("description");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || PartnerInfoBottomSheetArgs.class != other.getClass()) return false;

        PartnerInfoBottomSheetArgs that = (PartnerInfoBottomSheetArgs) other;

        // Compares presence as well as value, so an object with no entry differs from one holding
        // the key mapped to null.
        if (this.arguments.containsKey("description") != that.arguments.containsKey("description")) {
            return false;
        }
        String thisDesc = this.getDescription();
        String thatDesc = that.getDescription();
        if (thisDesc != null ? !thisDesc.equals(thatDesc) : thatDesc != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String desc = this.getDescription();
        // An absent description contributes 0, giving a hash of 31.
        int result = 31 + (desc != null ? desc.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PartnerInfoBottomSheetArgs{description=" + this.getDescription() + "}";
    }
}
