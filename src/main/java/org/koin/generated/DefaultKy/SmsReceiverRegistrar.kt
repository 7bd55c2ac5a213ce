package org.koin.generated.DefaultKy

import android.content.ContextWrapper
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsReceiverRegistrar(
    private val context: ContextWrapper,
) : () -> Unit {
    override fun invoke() {
        val client = SmsRetriever.getClient(context)
        // Listening starts before the receiver is registered for SMS_RETRIEVED_ACTION.
        client.startSmsRetriever()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val receiver = GlobalConfig.lazyState.value as android.content.BroadcastReceiver
        ContextCompat.registerReceiver(context, receiver, intentFilter, 2)
        // Each invoke repeats both the start and the registration.
        GlobalConfig.initialized = false
    }
}
