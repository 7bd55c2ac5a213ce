/*
 * Navigation arguments for the filter check-list sheet, stored in a map under the key filterId.
 * fromBundle is the checked way to build them and requires a non-null filterId; equality, hash and
 * text form all depend on that one value.
 */
package app.filter.checklist;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import engine.support.PipelineUtils;

import feedback.ui.ComponentAdapter;

import java.util.HashMap;

public final class FilterCheckListBottomSheetFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public FilterCheckListBottomSheetFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach these
     * arguments.
     */
    public FilterCheckListBottomSheetFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    public static FilterCheckListBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        FilterCheckListBottomSheetFragmentArgs filterCheckListBottomSheetFragmentArgs = new FilterCheckListBottomSheetFragmentArgs();
        // A missing key and a null value are both rejected through throwIllegalArgument with
        // different messages.
        if (PipelineUtils.hasBundleKey(bundle, FilterCheckListBottomSheetFragmentArgs.class, "filterId")) {
            String string = bundle.getString("filterId");
            if (string != null) {
                filterCheckListBottomSheetFragmentArgs.arguments.put("filterId", string);
            } else {
                ComponentAdapter.throwIllegalArgument("Argument \"filterId\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"filterId\" is missing and does not have an android:defaultValue");
            return null;
        }
        return filterCheckListBottomSheetFragmentArgs;
    }

    public final String getFilterId() {
        return (String) this.arguments.get("filterId");
    }

    /**
     * Equal when both agree on whether filterId is present and on its value, with two nulls
     * counting as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FilterCheckListBottomSheetFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FilterCheckListBottomSheetFragmentArgs filterCheckListBottomSheetFragmentArgs = (FilterCheckListBottomSheetFragmentArgs) obj;
        if (this.arguments.containsKey("filterId") != filterCheckListBottomSheetFragmentArgs.arguments.containsKey("filterId")) {
            return false;
        }
        if (getFilterId() != null) {
            if (!getFilterId().equals(filterCheckListBottomSheetFragmentArgs.getFilterId())) {
                return false;
            }
        } else if (filterCheckListBottomSheetFragmentArgs.getFilterId() != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses 31 plus the filterId hash, so a null filterId gives 31.
     */
    public final int hashCode() {
        int i;
        if (getFilterId() != null) {
            i = getFilterId().hashCode();
        } else {
            i = 0;
        }
        return 31 + i;
    }

    public final String toString() {
        return "FilterCheckListBottomSheetFragmentArgs{filterId=" + getFilterId() + "}";
    }
}
