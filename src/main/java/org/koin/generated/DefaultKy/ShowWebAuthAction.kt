/*
 * Returns an action that, when invoked, sends a "Show" auth web-view error event built from the
 * reporter's session fields through its sender.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

fun ShowWebAuthAction(activity: SIDWebAuthActivity): () -> Unit = {
    val host = activity.reporter
    val cleanedBody = host.session as StandStorage
    host.sender.send(with(cleanedBody) { NativeWebViewErrorForAuth(clickStreamStandsId, WebAuthHelper.resolveAuthType(), partnerId, "Show") })
}
