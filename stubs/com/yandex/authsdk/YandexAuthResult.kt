// Stand-in for the Yandex sign-in SDK's result (the SDK is not served; sign-in services are not
// rebuilt): the stand-in's sign-in always ends in Failure.
package com.yandex.authsdk

class YandexAuthToken(val value: String)

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
    class Failure(val exception: Exception) : YandexAuthResult()
}

class YandexAuthLoginOptions
