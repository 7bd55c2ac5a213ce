/*
 * Hides an SIDButton and, when needed, reports the hide and resets the button's loading work. The
 * enabledFlag check makes the analytics event go out only while the flag is false, and the flag is
 * set before sending. The reset block runs only while stateObservable reports no pending change,
 * and it ends by marking a change and notifying observers.
 */
package org.koin.generated.DefaultKy

import android.view.View
import sid.sdk.auth.view.SIDButton

class HideButtonAction(
    val button: SIDButton
) : () -> Unit {
    override fun invoke() {
        button.visibility = View.GONE

        // Setting the flag first keeps a repeat call from tracking again.
        if (!button.enabledFlag) {
            button.enabledFlag = true

            val sh = button.getAnalyticsOf()
            val sdkCfg = sh.state as StandStorage

            val t = buttonBlocked(
                version = "version",
                sdkVersion = "android_1.8.16",
                partnerUid = sdkCfg.getPartnerId(),
                token = WebAuthHelper.getToken(),
                type = "BUTTON",
            )
            sh.config.track(t)
        }

        // Cancels the pending loader, the launched job and tracking state before observers hear of
        // the change.
        if (!button.stateObservable.hasChanged()) {
            SdkLog.log("SIDButton", "start hide")
            button.visibility = View.GONE

            button.postStateUpdate()
            button.loading = false
            button.launchJob?.cancel()
            button.trackingSent = false

            button.handler?.removeCallbacks(button.loaderRunnable)
            button.customTabsClient?.let { client ->
                SafeApplicationService(client, button)
            }

            button.stateObservable.setChanged()
            button.stateObservable.notifyObservers()
        }
    }
}
