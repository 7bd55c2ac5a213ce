/*
 * Persists and reads a device identifier, stored as the "deviceId" string in the private
 * shared-preferences file "clickstream_lite_prefs_device_id".
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

public final class DeviceIdStorage implements DeviceIdStore {

    public final void saveDeviceId(Context context, String deviceId) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following loadDeviceId already sees the new value.
        context.getSharedPreferences("clickstream_lite_prefs_device_id", Context.MODE_PRIVATE).edit().putString("deviceId", deviceId).apply();
    }

    public final String loadDeviceId(Context context) {
        String deviceId = context.getSharedPreferences("clickstream_lite_prefs_device_id", Context.MODE_PRIVATE).getString("deviceId", "");
        // Callers always get a string: a missing key yields the "" default, and a null is also
        // mapped to "".
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }
}
