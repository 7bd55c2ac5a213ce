package app.state4

import app.notification.NotificationPresentationModel

/**
 * An activity that shows the notifications of its screens over its root view (AuthActivity).
 */
interface RootInsetsHost {
    fun applyWindowInsets(padding: NotificationPresentationModel)
}
