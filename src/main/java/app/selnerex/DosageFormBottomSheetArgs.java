/*
 * Navigation arguments for a dosage-form bottom sheet, carrying one long, reminderId, in a map
 * keyed by name. fromBundle copies it out of a Bundle, and equals, hashCode and toString all read
 * it through getReminderId.
 */
package app.selnerex;

import android.os.Bundle;

import engine.support.PipelineUtils;

import java.util.HashMap;

public final class DosageFormBottomSheetArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments;

    public DosageFormBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    public static DosageFormBottomSheetArgs fromBundle(Bundle bundle) {
        DosageFormBottomSheetArgs medicineDosageFormBottomSheetArgs = new DosageFormBottomSheetArgs();
        if (PipelineUtils.hasBundleKey(bundle, DosageFormBottomSheetArgs.class, "reminderId")) {
            medicineDosageFormBottomSheetArgs.arguments.put("reminderId", Long.valueOf(bundle.getLong("reminderId")));
        } else {
            medicineDosageFormBottomSheetArgs.arguments.put("reminderId", Long.valueOf(-1L));
        }
        return medicineDosageFormBottomSheetArgs;
    }

    public long getReminderId() {
        return (Long) this.arguments.get("reminderId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DosageFormBottomSheetArgs medicineDosageFormBottomSheetArgs = (DosageFormBottomSheetArgs) object;
        return this.arguments.containsKey("reminderId") == medicineDosageFormBottomSheetArgs.arguments.containsKey("reminderId") && getReminderId() == medicineDosageFormBottomSheetArgs.getReminderId();
    }

    public int hashCode() {
        // The long is folded into an int by XOR of its two halves: for the default -1 the halves
        // cancel to 0, giving 31, and for 5 the result is 36.
        return 31 + ((int) (getReminderId() ^ (getReminderId() >>> 32)));
    }

    public String toString() {
        return "SelneRexMedicineDosageFormBottomSheetArgs{reminderId=" + getReminderId() + "}";
    }
}
