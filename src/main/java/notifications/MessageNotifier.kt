package notifications

import androidx.core.app.NotificationManagerCompat
import jivocontext.ContextProvider
import scheduling.AndroidSchedulers

/**
 * The chat SDK's handler of chat message pushes (PushDispatcher's delegate for [KEY]): it shows the message as the
 * chat's notification (LambdaDispatcher kind 8) on the "jivo_sdk_message" channel, which NotificationTask creates.
 */
class MessageNotifier(
    @JvmField val contextProvider: ContextProvider,
    @JvmField val schedulers: AndroidSchedulers
) {
    @JvmField
    val notificationManager = lazy { NotificationManagerCompat.from(contextProvider.context) }

    companion object {
        /** The body_loc_key of a chat message push. */
        const val KEY = "JV_MESSAGE"
    }
}
