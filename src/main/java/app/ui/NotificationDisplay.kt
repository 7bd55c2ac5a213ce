package app.ui

import app.notification.NotificationPresentationModel

/**
 * The host activity's snackbar (MainActivity): screens show their notifications and the copy-success
 * message through it. Also stands for the copy-success host (app.state4.CopySuccessHost) that
 * BriveLixFragment names.
 */
interface NotificationDisplay {
    fun showSnackbar(model: NotificationPresentationModel)

    fun showCopySuccess()
}
