package org.koin.generated.DefaultKy

import sid.sdk.global.utils.sms.SIDSMSBroadcastReceiver

/** Creates the SMS receiver held by GlobalConfig.lazyState; it ignores broadcasts while GlobalConfig.initialized is set. */
object LazyStateInitializer : () -> SIDSMSBroadcastReceiver {
    override fun invoke(): SIDSMSBroadcastReceiver = SIDSMSBroadcastReceiver { GlobalConfig.initialized }
}
