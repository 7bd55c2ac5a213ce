/*
 * Returns "androidTablet" when the context's sidButtonIsTablet boolean resource is true, otherwise
 * "androidMobile".
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import sid.sdk.auth.R;

public abstract class DeviceTypeResolver {
    public static String resolveDeviceType(Context context) {
        context.getClass();
        if (context.getResources().getBoolean(R.bool.sidButtonIsTablet)) {
            return "androidTablet";
        }
        return "androidMobile";
    }
}
