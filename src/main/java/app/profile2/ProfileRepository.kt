package app.profile2

import app.action.ResourceReader
import app.auth.model.PageRepository
import app.compose.ComposeHost
import logging.AppLogger
import logging.Logger
import app.network.api.UpdatePushTokenBody
import app.network.mappers.ProfileMapper
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.profile.Gender
import app.profile.ProfileDomainModel
import app.checkout3.RoomNotificationRepository
import app.messaging2.MobileVendorService as PushService
import app.source.NotificationRepository
import app.state4.TextValue2
import app.date.format.DateFormatter
import app.checkout3.ProfileRepository as ProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import ru.zenvenix.data.network.response.profile.GenderResponse
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.data.network.response.profile.ProfileResponse
import java.text.SimpleDateFormat

/**
 * The signed-in profile lives in the session's [ComposeHost]. ProfileInfoViewModel's calls that the first commit
 * does not hold (getCurrentProfileFlow, email, saveProfile, deleteProfile, isProfileExists) are written from the
 * view model and go through the first commit's members where one does the job; checkSession is kept out in
 * ProfileRepository.2.kt.
 */
class ProfileRepository(
    val sessionStore: ComposeHost,
    private val authApi: ProfileApi,
    private val saveProfile: PageRepository,
    private val profileApi: ResourceReader,
    private val pushApi: NotificationRepository,
    private val mapper: ProfileMapper,
) {

    val sessionState: MutableStateFlow<ProfileDomainModel?> =
        sessionStore.getState() as MutableStateFlow<ProfileDomainModel?>

    /**
     * Read once at construction, so later session changes never update this value.
     */
    private val currentToken: String? = sessionState.value?.email

    /** The saved e-mail, against which the form decides whether a typed one needs checking. */
    val email: String? get() = sessionState.value?.email

    /** The session's profile, loaded from the backend when collection starts. */
    fun getCurrentProfileFlow(): Flow<ProfileDomainModel?> = sessionState.onStart {
        val result = authApi.loadProfile()
        if (result is SuccessResult<*>) (result.data as ProfileResponse?)?.let { sessionStore.updateProfile(mapper.mapProfile(it)) }
    }

    /** Sends the form through [updateProfile] (name, e-mail, birth date, gender, news and e-receipt switches). */
    suspend fun saveProfile(state: ProfileInfoState) {
        val gender = when (state.gender) {
            Gender.MALE -> GenderResponse.MALE
            Gender.FEMALE -> GenderResponse.FEMALE
            null -> null
        }
        updateProfile(state.name, state.email, state.birthDateModel.value, gender, state.isEReceiptsEnabled, state.isNewsEnabled)
    }

    /** Deletes the account (mobile/v1/user/me); on success the session holds no profile. */
    suspend fun deleteProfile() {
        if (runCatching { authApi.service.deleteUser().isSuccessful }.getOrDefault(false)) sessionStore.clear()
    }

    /** The form's log-out answer (CheckoutResult): signs out through [refreshSession]; the screen closes once no profile is left. */
    suspend fun isProfileExists(): Boolean {
        refreshSession()
        return sessionState.value != null
    }

    /** Loads the profile; on success clears the session and notifications, then refreshes [saveProfile]. */
    suspend fun refreshSession(): Boolean? {
        val result = authApi.loadProfile()
        return when (result) {
            is SuccessResult<*> -> {
                // Order: clear the session, then the stored notifications, then refresh
                // saveProfile.
                sessionStore.clear()
                (pushApi as RoomNotificationRepository).dao.deleteAll()
                saveProfile.refresh()
                true
            }

            is ErrorResult<*> -> {
                AppLogger.error(result.message)
                false
            }

            else -> {
                // A result that is neither success nor error is logged as unhandled and returns
                // null, which is distinct from false.
                Logger.logUnhandled()
                null
            }
        }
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
        // Converts the field's dd.MM.yyyy (DateFormatter.formatFullDate) to yyyy-MM-dd, so 05.03.1990 becomes
        // 1990-03-05. SimpleDateFormat parses leniently by default, so 31.02.1990 rolls over to 1990-03-03.
        val input = SimpleDateFormat("dd.MM.yyyy", DateFormatter.RU_LOCALE)
        val output = SimpleDateFormat("yyyy-MM-dd", DateFormatter.RU_LOCALE)
        // If parsing fails, the error is logged and the body carries an empty birth date. A null
        // gender also becomes an empty string.
        val birthDate = try {
            val date = input.parse(resolved.toString())
            output.format(date)
        } catch (e: Exception) {
            AppLogger.logException(e)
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
                // Stores the returned profile in the session (ProfileUpdateLambda's selector 0, kept out). If that
                // profile is null, the session keeps its previous value.
                (result.data as ProfileDomainModel?)?.let { sessionStore.updateProfile(it) }
                true
            }

            is ErrorResult<*> -> {
                AppLogger.error(result.message)
                false
            }

            else -> {
                Logger.logUnhandled()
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
                Logger.logUnhandled()
                null
            }
        }
    }
}
