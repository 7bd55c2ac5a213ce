/*
 * Navigation arguments held in a HashMap under "reminderId" and "timeSlot". fromBundle fills both
 * keys and defaults each to -1, and the getters, equals, hashCode and toString read them back.
 */
package app.selnerex;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;

public final class EntryArgs implements androidx.navigation.NavArgs {
    public final HashMap values = new HashMap();

    public EntryArgs() {
    }

    /**
     * Copies the given map's entries, which should include both keys as Long values because the
     * getters unbox them.
     */
    public EntryArgs(HashMap hashMap) {
        this.values.putAll(hashMap);
    }

    /**
     * Each key missing from the bundle is stored as -1, so an object made here answers both
     * getters.
     */
    public static EntryArgs fromBundle(Bundle bundle) {
        EntryArgs args = new EntryArgs();
        if (PipelineUtils.hasBundleKey(bundle, EntryArgs.class, "reminderId")) {
            args.values.put("reminderId", Long.valueOf(bundle.getLong("reminderId")));
        } else {
            args.values.put("reminderId", -1L);
        }
        if (bundle.containsKey("timeSlot")) {
            args.values.put("timeSlot", Long.valueOf(bundle.getLong("timeSlot")));
        } else {
            args.values.put("timeSlot", -1L);
        }
        return args;
    }

    public final long getReminderId() {
        // The cast and unboxing throw ClassCastException for a non-Long value, and
        // NullPointerException when the key is absent, as in an object from the no-argument
        // constructor.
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
        if (obj == null || EntryArgs.class != obj.getClass()) {
            return false;
        }
        EntryArgs other = (EntryArgs) obj;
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
        // For example, reminderId 5 and timeSlot -1 give (5 + 31) * 31 + 0 = 1116, because -1
        // folds its two 32-bit halves to 0.
        return (((((int) (getReminderId() ^ (getReminderId() >>> 32))) + 31) * 31) + ((int) (getTimeSlot() ^ (getTimeSlot() >>> 32))));
    }

    @Override
    public final String toString() {
        return "SelneRexEntryFragmentArgs{reminderId=" + getReminderId() + ", timeSlot=" + getTimeSlot() + "}";
    }
}
