/*
 * Handles the result URI of a web authentication screen. It reports a success or failure analytics
 * event built from session stand and partner ids, then closes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import kotlin.jvm.internal.Lambda
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthResultHandler(val sidWebAuthActivity: SIDWebAuthActivity) : Lambda<Unit>(1), Function1<Uri, Unit> by { uri: Uri ->
        val isSuccess = SID.Login.isSuccessResultWebView(uri)
        if (isSuccess) {
            val reporter = sidWebAuthActivity.reporter
            val stand = (reporter.session as StandStorage).clickStreamStandsId
            val sessionId = WebAuthHelper.getSessionId()
            val partnerId = (reporter.session as StandStorage).partnerId
            // On success no screen name is set and the status is "success".
            val event = NativeWebViewForAuth(stand, sessionId, partnerId, null, "success", "Close")
            reporter.sender.send(event)
        } else {
            val reporter = sidWebAuthActivity.reporter
            val stand = (reporter.session as StandStorage).clickStreamStandsId
            val sessionId = WebAuthHelper.getSessionId()
            val partnerId = (reporter.session as StandStorage).partnerId
            // On failure the screen is marked "nativeScreen" and the status is "fail".
            val event = NativeWebViewForAuth(stand, sessionId, partnerId, "nativeScreen", "fail", "Close")
            reporter.sender.send(event)
        }
        /**
         * Runs on both paths, and only after the event has been handed to the sender.
         */
        sidWebAuthActivity.finish()
    }
