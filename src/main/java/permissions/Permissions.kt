package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The answer to a permission request. An activity's launcher (several permissions) answers
 * AllGranted, PartiallyGranted or Denied; a fragment's request answers Granted or Denied.
 */
enum class PermissionStatus { Granted, AllGranted, PartiallyGranted, Denied }

/** Asks for the permissions it was registered with; the answer goes to the registered callback. */
class PermissionsLauncher(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissions: Array<String>
) {
    fun launch() = launcher.launch(permissions)

    fun request() = launch()
}

private fun statusOf(results: Map<String, Boolean>, all: PermissionStatus): PermissionStatus = when {
    results.isNotEmpty() && results.values.all { it } -> all
    all == PermissionStatus.AllGranted && results.values.any { it } -> PermissionStatus.PartiallyGranted
    else -> PermissionStatus.Denied
}

/** Registered as a property initializer, before the activity starts. */
fun ComponentActivity.registerPermissionsLauncher(
    vararg permissions: String,
    onResult: (PermissionStatus) -> Unit
): PermissionsLauncher = PermissionsLauncher(
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onResult(statusOf(it, PermissionStatus.AllGranted))
    },
    arrayOf(*permissions)
)

/** Registered as a property initializer, before the fragment is created. */
fun Fragment.registerPermissionRequest(
    permissions: Array<String>,
    onResult: (PermissionStatus) -> Unit
): PermissionsLauncher = PermissionsLauncher(
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onResult(statusOf(it, PermissionStatus.Granted))
    },
    permissions
)

fun Fragment.requestPermissions(
    vararg permissions: String,
    onResult: (PermissionStatus) -> Unit
): PermissionsLauncher = registerPermissionRequest(arrayOf(*permissions), onResult)
