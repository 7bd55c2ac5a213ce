/*
 * A no-argument callback that reports a click. It builds a NativeWebViewErrorForAuth tagged
 * "Click" from the session's two ids and the device id, then sends it.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class ClickTrackingLambda(@JvmField val activity: SIDWebAuthActivity) : kotlin.jvm.internal.Lambda<Unit>(0),
    () -> Unit {

    override fun invoke() {
        val state = activity.reporter
        val error = NativeWebViewErrorForAuth(
            (state.session as StandStorage).clickStreamStandsId,
            WebAuthHelper.getDeviceId(),
            (state.session as StandStorage).partnerId,
            "Click"
        )
        state.sender.send(error)
    }
}
