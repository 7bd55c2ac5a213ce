/*
 * Each call builds a new NotificationsListModel over NotificationsDefaults.emptyList.
 */
package app.notifications

import app.notificationlist.NotificationsDefaults
import app.notificationlist.NotificationsListModel

object NotificationsStateFactory : () -> NotificationsListModel {
    override fun invoke() = NotificationsListModel(NotificationsDefaults.emptyList)
}
