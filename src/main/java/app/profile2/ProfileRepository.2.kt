package app.profile2

import app.action.ResourceReader
import app.auth.model.PageRepository
import app.compose.ComposeHost
import app.coroutines.CoroutineHelpers
import logging.AppLogger
import app.logging.Logger
import app.network.api.UpdatePushTokenBody
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.profile.ProfileDomainModel
import app.checkout3.RoomNotificationRepository
import app.messaging2.PushService
import app.source.EventReporter
import app.state4.TextValue2
import app.date.format.DateFormatter
import app.checkout3.ProfileRepository as ProfileApi
import kotlinx.coroutines.flow.MutableStateFlow
import ru.zenvenix.data.network.response.profile.GenderResponse
import ru.zenvenix.data.network.response.profile.ProfileBody
import java.text.SimpleDateFormat

class ProfileRepository(
    val sessionStore: ComposeHost,
    private val authApi: ProfileApi,
    private val saveProfile: PageRepository,
    private val profileApi: ResourceReader,
    private val pushApi: EventReporter,
) {

    val sessionState: MutableStateFlow<ProfileDomainModel?> =
        sessionStore.getState() as MutableStateFlow<ProfileDomainModel?>

    /**
     * Read once at construction, so later session changes never update this value.
     */
    private val currentToken: String? = sessionState.value?.email

    /** Loads the profile; on success clears the session and notifications, then refreshes [saveProfile]. */
    suspend fun refreshSession(): Boolean? {
        val result = authApi.loadProfile()
        return when (result) {
            is SuccessResult<*> -> {
                // Order: clear the session, then the stored notifications, then refresh
                // saveProfile.
                sessionStore.clear()
                (pushApi.source as RoomNotificationRepository).dao.clearNotifications()
                saveProfile.refresh()
                true
            }

            is ErrorResult<*> -> {
                AppLogger.logMessage(result.message)
                false
            }

            else -> {
                // A result that is neither success nor error is logged as unhandled and returns
                // null, which is distinct from false.
                Logger.onUnhandledResult()
                null
            }
        }
    }

    /** Like [refreshSession] but through [ProfileApi.syncProfile]; any non-success result gives false. */
    suspend fun checkSession(): Boolean {
        val result = authApi.syncProfile()
        // Unlike refreshSession, an unhandled result is not logged here and becomes false.
        if (result !is SuccessResult<*>) return false
        sessionStore.clear()
        (pushApi.source as RoomNotificationRepository).dao.clearNotifications()
        saveProfile.refresh()
        return true
    }

    /** Sends the edited profile; on success the returned profile is stored in the session. */
    suspend fun updateProfile(
        firstName: String,
        lastName: String,
        birthInfo: TextValue2,
        gender: GenderResponse?,
        notify: Boolean,
        flag: Boolean,
    ): Boolean? {
        val dateTimeFormatter = DateFormatter.DATE_TIME_FORMATTER
        val context = profileApi.context
        val resolved = birthInfo.resolve(context)
        // Converts dd-MM-yyyy to yyyy-MM-dd, so 05-03-1990 becomes 1990-03-05. SimpleDateFormat
        // parses leniently by default, so 31-02-1990 rolls over to 1990-03-03.
        val input = SimpleDateFormat("dd-MM-yyyy", DateFormatter.RU_LOCALE)
        val output = SimpleDateFormat("yyyy-MM-dd", DateFormatter.RU_LOCALE)
        // If parsing fails, the error is logged and the body carries an empty birth date. A null
        // gender also becomes an empty string.
        val birthDate = try {
            val date = input.parse(resolved)
            output.format(date)
        } catch (e: Exception) {
            AppLogger.logError(e)
            null
        }
        val body = ProfileBody(
            birthDate ?: "",
            lastName,
            gender?.value ?: "",
            firstName,
            "",
            "",
            flag,
            notify,
        )
        val result = authApi.updateProfile(body)
        return when (result) {
            is SuccessResult<*> -> {
                // Selector 0 stores the returned profile in the session. If that profile is null,
                // the session keeps its previous value.
                CoroutineHelpers.runSuspending(ProfileUpdateLambda(result, this, 0))
                true
            }

            is ErrorResult<*> -> {
                AppLogger.logMessage(result.message)
                false
            }

            else -> {
                Logger.onUnhandledResult()
                null
            }
        }
    }

    /** Registers a push token together with the platform type of [provider]. */
    suspend fun registerPushToken(token: String, provider: PushService): Boolean? {
        // Only HMS maps to "huawei", and every other provider is sent as "android".
        val type = if (provider === PushService.HMS) "huawei" else "android"
        return when (
            val result = authApi.submitSession(
                UpdatePushTokenBody(type, token)
            )
        ) {
            is SuccessResult<*> -> true
            is ErrorResult<*> -> false
            else -> {
                Logger.onUnhandledResult()
                null
            }
        }
    }
}
