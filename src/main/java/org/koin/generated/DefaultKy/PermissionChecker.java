/*
 * Reports whether a permission is granted by comparing checkSelfPermission with 0, which is
 * PackageManager.PERMISSION_GRANTED.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

public abstract class PermissionChecker {
    public static final boolean hasPermission(Context context, String permission) {
        context.getClass();
        permission.getClass();
        return context.checkSelfPermission(permission) == 0;
    }
}
