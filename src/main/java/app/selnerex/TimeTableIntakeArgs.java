/*
 * Carries the navigation arguments of the time table intake sheet in a HashMap under the key
 * timeSlot. fromBundle fills the map from a Bundle and fails when the key is absent. getTimeSlot,
 * equals, hashCode and toString all read the stored long back. An instance made with the
 * no-argument constructor has an empty map, and getTimeSlot on it throws a NullPointerException
 * when the null is unboxed.
 */
package app.selnerex;

import android.os.Bundle;

import java.util.HashMap;

import engine.support.PipelineUtils;
import feedback.ui.ComponentAdapter;

public final class TimeTableIntakeArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public TimeTableIntakeArgs(HashMap hashMap) {
        // Copies the given entries into this object's own map, so later puts or removals on the
        // passed map do not affect it.
        this.arguments.putAll(hashMap);
    }

    public static TimeTableIntakeArgs fromBundle(Bundle bundle) {
        TimeTableIntakeArgs timeTableIntakeArgs = new TimeTableIntakeArgs();
        if (PipelineUtils.hasBundleKey(bundle, TimeTableIntakeArgs.class, "timeSlot")) {
            // The value is read as a long and boxed into a Long, the type that getTimeSlot casts
            // back to.
            long j = bundle.getLong("timeSlot");
            HashMap hashMap = timeTableIntakeArgs.arguments;
            Long valueOf = Long.valueOf(j);
            hashMap.put("timeSlot", valueOf);
        } else {
            ComponentAdapter.throwIllegalArgument("Required argument \"timeSlot\" is missing and does not have an android:defaultValue");
            return null;
        }
        return timeTableIntakeArgs;
    }

    public final long getTimeSlot() {
        return ((Long) this.arguments.get("timeSlot")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimeTableIntakeArgs.class != obj.getClass()) {
            return false;
        }
        TimeTableIntakeArgs timeTableIntakeArgs = (TimeTableIntakeArgs) obj;
        return this.arguments.containsKey("timeSlot") == timeTableIntakeArgs.arguments.containsKey("timeSlot") && getTimeSlot() == timeTableIntakeArgs.getTimeSlot();
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit value into an int by XOR-ing its two halves: timeSlot 0x100000005 gives
        // 5 XOR 1 = 4, so the hash is 35.
        return 31 + ((int) (getTimeSlot() ^ (getTimeSlot() >>> 32)));
    }

    @Override
    public final String toString() {
        return "SelneRexTimeTableIntakeBottomSheetArgs{timeSlot=" + getTimeSlot() + "}";
    }

    public TimeTableIntakeArgs() {
    }
}
