// Stand-in for the Yandex sign-in SDK's options (the SDK is not served; sign-in services are not
// rebuilt): the context the SDK is created with.
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context)
