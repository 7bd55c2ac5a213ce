package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

private class WebAuthRejectAction(
    private val activity: SIDWebAuthActivity
) : () -> Unit {
    override fun invoke() {
        activity.authEventHolder.value.postEvent(AuthEvents.WebAuthReject)
        val reporter = activity.reporterFor()
        val stand =
            (reporter.session as SessionData)
        val event = NativeWebViewForAuth(
            standsId = stand.clickStreamStandsId,
            loginToken = WebAuthHelper.token(),
            phone = stand.getPartnerId(),
            entrance = null,
            name = "reject",
            trigger = "Show"
        )
        reporter.sender.send(
            event
        )
        activity.finish()
    }
}
