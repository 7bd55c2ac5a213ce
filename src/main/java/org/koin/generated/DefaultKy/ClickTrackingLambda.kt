package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class ClickTrackingLambda(@JvmField val activity: SIDWebAuthActivity) : kotlin.jvm.internal.l_2(0),
    ck.a_2 {

    /**
     * Each call reports one "Click" result, built from the activity's current config and the
     * device id.
     */
    override fun invoke(): Any? {
        val state = SIDWebAuthActivity.activityState(activity)
        val error = NativeWebViewErrorForAuth(
            (state.config as ConfigProvider).clickStreamStandsId,
            WebAuthHelper.getDeviceId(),
            (state.config as ConfigProvider).getPartnerId(),
            "Click"
        )
        state.sender.reportResult(error)
        return qj.b0_2.a
    }
}
