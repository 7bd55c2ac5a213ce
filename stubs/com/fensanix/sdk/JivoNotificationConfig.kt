// Stand-in for the chat SDK's notification settings (not in the tree): the intent a chat
// notification opens, built by the app's factory.
package com.fensanix.sdk

import android.app.PendingIntent

class JivoNotificationConfig private constructor(val pendingIntentFactory: (() -> PendingIntent)?) {

    class Builder {
        private var pendingIntentFactory: (() -> PendingIntent)? = null

        fun setPendingIntentFactory(factory: () -> PendingIntent) = apply { pendingIntentFactory = factory }

        fun build() = JivoNotificationConfig(pendingIntentFactory)
    }
}
