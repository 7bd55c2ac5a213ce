/*
 * Starts the SMS User Consent flow for the activity. It first registers the launcher stored in
 * smsConsentResultCallback, which passes results to smsConsentResultHandler, then asks
 * SmsRetriever to watch for the sender in R.string.sms_sender.
 */
package org.koin.generated.DefaultKy

import androidx.activity.ComponentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import sid.sdk.auth.R

internal class SmsConsentRegistrar(
    private val activity : ComponentActivity,
) : () -> Unit {
    override fun invoke() {

        // AndroidX accepts this registration only before the activity reaches STARTED, so invoke
        // has to run early, for example in onCreate.
        smsConsentResultCallback = activity.registerForActivityResult(
            androidx.fragment.app.d1_2(5),
            FunctionCallbackAdapter(smsConsentResultHandler)
        )

        SmsRetriever.getClient(activity)
            .startSmsUserConsent(
                activity.getString(R.string.sms_sender).safeDecode()
            )
    }
}
