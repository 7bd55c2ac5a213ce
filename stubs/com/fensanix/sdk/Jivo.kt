// Stand-in for the chat SDK's entry object (not in the tree; its socket service, storage and
// lifecycle observer are): program B initializes it with its widget id and hands it the
// notification settings. The chat server can't be had, so this keeps both and connects nowhere.
package com.fensanix.sdk

import android.content.Context

object Jivo {
    var widgetId: String? = null
        private set
    var notificationConfig: JivoNotificationConfig? = null
        private set

    fun init(context: Context, widgetId: String) {
        this.widgetId = widgetId
    }

    fun setNotificationConfig(config: JivoNotificationConfig) {
        notificationConfig = config
    }
}
