package jivopush

import android.content.Context
import android.content.Intent
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * Follows the app between foreground and background for the chat: the chat socket is closed when
 * the app goes to the background and reopened on its return if it was open before.
 */
class LifecycleDelegate {

    private var reconnectOnForeground = false

    fun onForeground(context: Context) {
        if (!reconnectOnForeground) return
        reconnectOnForeground = false
        context.startService(Intent(context, JivoWebSocketService::class.java).setAction(JivoWebSocketService.ACTION_RECONNECT))
    }

    fun onBackground(context: Context) {
        if (!JivoWebSocketService.isRunning) return
        reconnectOnForeground = true
        context.startService(Intent(context, JivoWebSocketService::class.java).setAction(JivoWebSocketService.ACTION_STOP))
    }
}
