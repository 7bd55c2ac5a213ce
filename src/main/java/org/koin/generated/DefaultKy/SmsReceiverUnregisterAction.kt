/*
 * Callback that sets the isSMSReceiverRegistered flag and then passes smsReceiver to the call
 * chain built from the activity, ignoring any exception thrown.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class SmsReceiverUnregisterAction(
    private val activity: SIDWebAuthActivity,
) : () -> Unit {
    override fun invoke() {
        try {
            isSMSReceiverRegistered = true
            v4.a_2.a(activity).b(smsReceiver)
        } catch (_: Throwable) {
        }
    }
}
