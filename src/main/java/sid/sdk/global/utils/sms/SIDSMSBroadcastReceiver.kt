/*
 * Handles SMS Retriever broadcasts: on a SUCCESS status it takes the consent intent from the
 * extras and passes it to launch on GlobalConfig.cacheInstance when that instance is non-null.
 */
package sid.sdk.global.utils.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import org.koin.generated.DefaultKy.GlobalConfig

class SIDSMSBroadcastReceiver(
    private val cancellationCheck: () -> Boolean,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        runCatching {
            // Other actions, a null intent or a true cancellation check end handling before the
            // extras are read.
            if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action || cancellationCheck()) return@runCatching

            val extras = intent.extras ?: return@runCatching

            val status = extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return@runCatching

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {

                    runCatching {
                        // A failed parcelable read yields null and skips the launch.
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    }.getOrNull()?.let { intent ->
                        GlobalConfig.cacheInstance?.launch(intent)
                    }

                }

                // Timeouts and unmatched status codes do nothing.
                Status.RESULT_TIMEOUT.statusCode -> Unit
            }
        }
    }
}
