/*
 * Sends a NativeWebViewForAuth event tagged webViewNotAllow and Show, using ids from the
 * reporter's session. It then opens the activity's url through SID.Login.loginWithIDToCustomTab
 * and finishes the activity.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthLoginAction(
    private val activity: SIDWebAuthActivity,
) : () -> Unit {
    override fun invoke() {
        val reporter = activity.reporter
        val scope = reporter.session as StandStorage
        reporter.sender.send(
            NativeWebViewForAuth(
                scope.clickStreamStandsId,
                WebAuthHelper.getToken(),
                scope.partnerId,
                "webViewNotAllow",
                null,
                "Show"
            )
        )
        SID.Login.loginWithIDToCustomTab(activity, Uri.parse(activity.url))
        activity.finish()
    }
}
