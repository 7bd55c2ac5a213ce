/*
 * Broadcast receiver shared by several targets, where kind decides how an intent is handled. Kind
 * 0 only calls the target. Kind 1 uses the target's field h to pick a family of power,
 * battery-level or storage intents, and reports TRUE or FALSE to it through g. Any other kind
 * reacts to battery-changed intents by posting a task to a handler held by the target.
 */
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class PowerStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public PowerStateReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // Kind 0 ignores the intent and only calls q on the target.
            case 0:
                ((androidx.compose.ui.platform.c_2) obj).q();
                return;
            case 1:
                // Kind 1 requires a j6.a_2 target, and any other type throws ClassCastException.
                j6.a_2 tracker = (j6.a_2) obj;
                // Field h picks the intent family: 0 for charging state, 1 for battery level,
                // anything else for storage.
                switch (tracker.h) {
                    case 0: {
                        String action = intent.getAction();
                        // An intent with no action is ignored.
                        if (action == null) {
                            return;
                        }
                        androidx.work.n_2 logger = androidx.work.n_2.a();
                        int unused = j6.b_2.a;
                        logger.getClass();
                        // Power connected and charging report TRUE, power disconnected and
                        // discharging report FALSE, and other actions change nothing.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                tracker.g(Boolean.FALSE);
                                return;
                            case "android.os.action.DISCHARGING":
                                tracker.g(Boolean.FALSE);
                                return;
                            case "android.os.action.CHARGING":
                                tracker.g(Boolean.TRUE);
                                return;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                tracker.g(Boolean.TRUE);
                                return;
                        }
                        return;
                    }
                    case 1:
                        // Battery low reports FALSE and battery okay reports TRUE, while a null or
                        // other action returns without a call.
                        if (intent.getAction() != null) {
                            androidx.work.n_2 logger = androidx.work.n_2.a();
                            int unused = j6.c_2.a;
                            intent.getAction();
                            logger.getClass();
                            String action = intent.getAction();
                            if (action != null) {
                                switch (action) {
                                    case "android.intent.action.BATTERY_LOW":
                                        tracker.g(Boolean.FALSE);
                                        return;
                                    case "android.intent.action.BATTERY_OKAY":
                                        tracker.g(Boolean.TRUE);
                                        return;
                                    default:
                                        return;
                                }
                            } else{
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        // Storage OK reports TRUE and storage low reports FALSE, and any other or
                        // missing action is ignored.
                        if (intent.getAction() != null) {
                            androidx.work.n_2 logger = androidx.work.n_2.a();
                            int unused = j6.i_2.a;
                            intent.getAction();
                            logger.getClass();
                            String action = intent.getAction();
                            if (action != null) {
                                switch (action) {
                                    case "android.intent.action.DEVICE_STORAGE_OK":
                                        tracker.g(Boolean.TRUE);
                                        return;
                                    case "android.intent.action.DEVICE_STORAGE_LOW":
                                        tracker.g(Boolean.FALSE);
                                        return;
                                    default:
                                        return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                }
            // Every path in kind 1's inner switch returns, so no case falls through into this
            // default branch.
            default:
                // Only BATTERY_CHANGED is handled. The plugged extra defaults to -1 when absent,
                // so a missing extra and a value of 0 both give true. The task is posted to the
                // Handler in the target's f field, so it runs on that handler's looper rather than
                // inside onReceive.
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    ((Handler) ((ds.t_2) obj).f).post(new di.e_2(this, intent.getIntExtra("plugged", -1) <= 0, 3));
                    return;
                }
                return;
        }
    }
}
