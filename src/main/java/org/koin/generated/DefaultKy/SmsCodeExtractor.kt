/*
 * Extracts the first run of digits from an SMS carried in an activity result and passes it to
 * GlobalConfig.errorHandler.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResult

internal object SmsCodeExtractor : (ActivityResult?) -> Unit {

    override fun invoke(result: ActivityResult?) {
        val message = result?.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

        val code = message?.let {
            // For "Code 4821, valid 5 min" the first match is 4821. A missing message or a message
            // without digits gives an empty code, which is skipped.
            Regex("\\d+")
                .find(message)
                ?.groupValues
                ?.firstOrNull()
                .orEmpty()
        } ?: ""

        if (!code.isBlank()) {
            GlobalConfig.errorHandler(code)
        }
    }
}
