package app.network.api

import hs.q0_2
import http.annotations.f_2
import ru.zenvenix.data.network.response.notifications.GetNotificationsResponse

/**
 * Takes no paging arguments.
 */
interface NotificationsApi {

    @f_2("mobile/v1/user/me/notifications")
    suspend fun getNotifications(): q0_2<GetNotificationsResponse>
}
