// Stand-in for the Yandex sign-in SDK's entry (the SDK is not served; sign-in services are not
// rebuilt): create() as the application calls it, and the sign-in contract, whose sign-in is not
// available here: it answers Failure without leaving the app.
package com.yandex.authsdk

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {
    val contract = object : androidx.activity.result.contract.ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
        override fun createIntent(context: android.content.Context, input: YandexAuthLoginOptions) =
            android.content.Intent(context, javaClass).putExtra("not_available", true)

        override fun getSynchronousResult(context: android.content.Context, input: YandexAuthLoginOptions) =
            SynchronousResult<YandexAuthResult>(YandexAuthResult.Failure(IllegalStateException("Sign-in with Yandex is not available")))

        override fun parseResult(resultCode: Int, intent: android.content.Intent?): YandexAuthResult =
            YandexAuthResult.Failure(IllegalStateException("Sign-in with Yandex is not available"))
    }

    companion object {
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
