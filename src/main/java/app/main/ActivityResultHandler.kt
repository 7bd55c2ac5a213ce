/*
 * Handles activity results for MainActivity, choosing the handling from the kind given at
 * construction: kind 0 reads an ActivityResult and can open a deep link and resume the tracker's
 * tasks, and any kind above 1 reads a permission grant as a Boolean.
 */
package app.main

import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.action.ActionState
import app.net.AppConfig
import cloud.galvenor.mobile_sdk.Galvenor
import kotlinx.coroutines.launch
import ru.zenvenix.ui.main.MainActivity

class ActivityResultHandler(
    private val activity: MainActivity,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                // Only result code 100 is handled; with any other code nothing is launched and the
                // tracker is left alone.
                if (activityResult.resultCode == 100) {
                    val data = activityResult.data
                    var loyaltyCardCreated = false
                    if (data != null) {
                        loyaltyCardCreated = data.getBooleanExtra("loyaltyCardCreated", false)
                    }

                    var deepLinkUri = activity.intent?.data
                    // When the activity has no intent data but a card was created, a bare URI with
                    // the configured deep-link scheme is built so that the flag still reaches
                    // launchDeepLink.
                    if (deepLinkUri == null && loyaltyCardCreated) {
                        deepLinkUri = Uri.Builder().scheme(AppConfig.current.deeplinkScheme).authority("").build()
                    }

                    deepLinkUri?.let {
                        activity.launchDeepLink(true, it.buildUpon()
                            .appendQueryParameter("loyaltyCardCreated", loyaltyCardCreated.toString()).build())
                    }

                    // Pending tasks run only while the tracker is IN_ACTION, and they run in
                    // lifecycleScope, so destroying the activity cancels them.
                    if (activity.tracker.value.state == ActionState.IN_ACTION) {
                        activity.lifecycleScope.launch {
                            activity.tracker.value.runTasks()
                        }
                    }
                }
            }

            1 -> {
                result as ActivityResult
                Settings.canDrawOverlays(activity)
            }

            else -> {
                val isGranted = result as Boolean
                // A denied permission does nothing; only a grant updates the status.
                if (isGranted) {
                    Galvenor.updateNotificationPermissionStatus(activity)
                }
            }
        }
    }
}
