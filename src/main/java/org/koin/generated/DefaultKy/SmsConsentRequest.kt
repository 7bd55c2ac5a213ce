/*
 * Registers an activity result launcher on the fragment whose callback wraps
 * GlobalConfig.fallbackDispatcher, and keeps the launcher in GlobalConfig.cacheInstance. It then
 * starts SMS User Consent for the sender read from the sms_sender resource.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import sid.sdk.auth.R

internal class SmsConsentRequest(
    private val fragment: Fragment,
) : () -> Unit {

    override fun invoke() {
        val contract = androidx.fragment.app.d1_2(5)

        val launcher = fragment.registerForActivityResult(
            contract,
            FunctionCallbackAdapter(callback = GlobalConfig.fallbackDispatcher)
        )
        GlobalConfig.cacheInstance = launcher

        // When the fragment has no activity, the launcher is still registered but no consent
        // request is started.
        fragment.activity?.let { activity ->
            SmsRetriever.getClient(activity).startSmsUserConsent(
                SenderFormatter.format(activity.getString(R.string.sms_sender))
            )
        }
    }
}
