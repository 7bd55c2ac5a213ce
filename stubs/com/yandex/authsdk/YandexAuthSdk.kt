// Stand-in for the Yandex sign-in SDK's entry (the SDK is not served; sign-in services are not
// rebuilt): create() only, as the application calls it.
package com.yandex.authsdk

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {
    companion object {
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
