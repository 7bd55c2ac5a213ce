/*
 * Broadcast receiver that acts only on ACTION_BOOT_COMPLETED. For that action it logs a success
 * event and then reads the stored "client" value from SharedPrefs; any other action is ignored.
 */
package ru.elletra.push.sdk.autostart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;

import prefs.SharedPrefs;

import logger.EventLogger;

@Keep
public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = BootCompleteReceiver.class.toString();
    private static final String LOGGER_NAME = "boot-complete-receiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isAutostart = false;

        // Putting the constant first avoids a NullPointerException when the intent has no action.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            EventLogger.getInstance(context).log("info","bootReceiver","success", null, null, 1, "completed", null, LOGGER_NAME);
            isAutostart = true;
        }

        if(isAutostart) {
            startWingsCloud(context);
        }
    }

    /**
     * Logs an error through android.util.Log when no "client" value is stored.
     */
    private void startWingsCloud(Context context) {
        String msisdn = SharedPrefs.getInstance(context).getString("client");
        if(msisdn == null) {
            Log.e("BootReceiver","msisdn is null");
        }
    }
}
