/*
 * Handles a web auth reject in a fixed order. It posts WebAuthReject, sends a reject/Show
 * NativeWebViewForAuth event built from the reporter's StandStorage session and the current token,
 * and then finishes the activity.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthRejectAction(
    private val activity: SIDWebAuthActivity
) : () -> Unit {
    override fun invoke() {
        activity.authEventHolder.value.postEvent(AuthEvents.WebAuthReject)
        val reporter = activity.reporter
        val stand =
            (reporter.session as StandStorage)
        val event = NativeWebViewForAuth(
            stand.clickStreamStandsId,
            WebAuthHelper.token(),
            stand.partnerId,
            null,
            "reject",
            "Show"
        )
        reporter.sender.send(
            event
        )
        activity.finish()
    }
}
