package r4;

import android.os.Build;

/**
 * The push SDK's process-wide instance: describes the device for the subscribe request.
 */
public final class SdkInstance {
    private static final SdkInstance INSTANCE = new SdkInstance();

    private SdkInstance() {
    }

    public static SdkInstance getInstance() {
        return INSTANCE;
    }

    /** The maker and model, for example "Google Pixel 7". */
    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
