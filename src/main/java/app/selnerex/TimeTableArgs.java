/*
 * Navigation arguments for the time-table screen, held as Long values under "reminderId" and
 * "timeSlot" in a HashMap that fromBundle fills and the accessors unbox.
 */
package app.selnerex;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;

public final class TimeTableArgs implements androidx.navigation.NavArgs {
    public final HashMap values = new HashMap();

    public TimeTableArgs() {
    }

    public TimeTableArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    public static TimeTableArgs fromBundle(Bundle bundle) {
        TimeTableArgs args = new TimeTableArgs();
        if (PipelineUtils.hasBundleKey(bundle, TimeTableArgs.class, "reminderId")) {
            args.values.put("reminderId", Long.valueOf(bundle.getLong("reminderId")));
        } else {
            args.values.put("reminderId", -1L);
        }
        // This key is checked directly with Bundle.containsKey, unlike the reminder id; either key
        // missing from the bundle becomes -1.
        if (bundle.containsKey("timeSlot")) {
            args.values.put("timeSlot", Long.valueOf(bundle.getLong("timeSlot")));
        } else {
            args.values.put("timeSlot", -1L);
        }
        return args;
    }

    public final long getReminderId() {
        // Throws NullPointerException when the key is absent, as in an object from the no-argument
        // constructor, and ClassCastException for a non-Long entry.
        return ((Long) this.values.get("reminderId")).longValue();
    }

    public final long getTimeSlot() {
        return ((Long) this.values.get("timeSlot")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeTableArgs.class != obj.getClass()) {
            return false;
        }
        TimeTableArgs other = (TimeTableArgs) obj;
        // The keys must be present in both maps alike before any values are compared.
        if (this.values.containsKey("reminderId") != other.values.containsKey("reminderId")) {
            return false;
        }
        if (getReminderId() != other.getReminderId() || this.values.containsKey("timeSlot") != other.values.containsKey("timeSlot") || getTimeSlot() != other.getTimeSlot()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, reminderId -1 and timeSlot 3 give (0 + 31) * 31 + 3 = 964, because -1 folds
        // to 0.
        return (((((int) (getReminderId() ^ (getReminderId() >>> 32))) + 31) * 31) + ((int) (getTimeSlot() ^ (getTimeSlot() >>> 32))));
    }

    @Override
    public final String toString() {
        return "SelneRexTimeTableFragmentArgs{reminderId=" + getReminderId() + ", timeSlot=" + getTimeSlot() + "}";
    }
}
