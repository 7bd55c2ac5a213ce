/*
 * Declares one Retrofit suspend GET, with no parameters, that returns the current user's
 * notifications as a raw Response.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import ru.zenvenix.data.network.response.notifications.GetNotificationsResponse

interface NotificationsApi {

    @GET("mobile/v1/user/me/notifications")
    suspend fun getNotifications(): Response<GetNotificationsResponse>
}
