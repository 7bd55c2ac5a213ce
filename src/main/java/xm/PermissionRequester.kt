package xm

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import permissions.PermissionStatus
import permissions.PermissionsLauncher

/** An activity's request of permissions that answers Granted when all are given, else Denied. */
object PermissionRequester {

    /** Registered as a property initializer, before the activity starts. */
    fun register(
        activity: ComponentActivity,
        permissions: Array<String>,
        onResult: (PermissionStatus) -> Unit,
    ): PermissionsLauncher = PermissionsLauncher(
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onResult(if (results.isNotEmpty() && results.values.all { it }) PermissionStatus.Granted else PermissionStatus.Denied)
        },
        permissions,
    )
}
