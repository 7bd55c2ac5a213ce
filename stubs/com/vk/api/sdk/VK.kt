// Stand-in for the VK SDK's entry object (the SDK is not served; sign-in services are not rebuilt):
// the application initializes it with its context and turns its logging off; nothing else runs.
package com.vk.api.sdk

import android.content.Context

object VK {
    var context: Context? = null
        private set
    var loggingEnabled = false
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }
}
