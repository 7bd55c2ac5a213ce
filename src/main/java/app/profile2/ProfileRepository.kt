package app.profile2

import app.compose.ComposeHost
import app.date.format.DateFormatter
import app.network.api.MobileApi
import app.network.mappers.ProfileMapper
import app.profile.Gender
import app.profile.ProfileDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import logging.AppLogger
import ru.zenvenix.data.network.response.profile.GenderResponse
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.data.network.response.profile.ProfileResponse
import java.text.SimpleDateFormat

/**
 * The profile form's repository, written from ProfileInfoViewModel's calls (the first commit's session/push
 * version of this class, over app.checkout3.ProfileRepository, is kept out in ProfileRepository.2.kt). The
 * signed-in profile lives in the session's [ComposeHost]; reads and writes go to mobile/v2/user/me.
 */
class ProfileRepository(
    val sessionStore: ComposeHost,
    private val api: MobileApi,
    private val mapper: ProfileMapper,
) {

    val sessionState: MutableStateFlow<ProfileDomainModel?> =
        sessionStore.getState() as MutableStateFlow<ProfileDomainModel?>

    /** The last profile the backend returned: the form keeps its last and middle names on save. */
    private var response: ProfileResponse? = null

    /** The saved e-mail, against which the form decides whether a typed one needs checking. */
    val email: String? get() = sessionState.value?.email

    /** The session's profile, loaded from the backend when collection starts. */
    fun getCurrentProfileFlow(): Flow<ProfileDomainModel?> = sessionState.onStart { load() }

    private suspend fun load() {
        val body = runCatching { api.getProfile().body() }.onFailure { AppLogger.error(it.message) }.getOrNull()
        if (body != null) store(body)
    }

    private fun store(body: ProfileResponse) {
        response = body
        sessionStore.updateProfile(mapper.mapProfile(body))
    }

    /** Sends the form; the returned profile replaces the session's. The field shows dd.MM.yyyy, the body yyyy-MM-dd. */
    suspend fun saveProfile(state: ProfileInfoState) {
        val shown = state.birthDateModel.value.toString()
        val birthDate = runCatching {
            SimpleDateFormat("yyyy-MM-dd", DateFormatter.RU_LOCALE)
                .format(SimpleDateFormat("dd.MM.yyyy", DateFormatter.RU_LOCALE).parse(shown)!!)
        }.getOrDefault("")
        val gender = when (state.gender) {
            Gender.MALE -> GenderResponse.MALE.value
            Gender.FEMALE -> GenderResponse.FEMALE.value
            null -> ""
        }
        val body = ProfileBody(
            birthDate, state.email, gender, state.name, response?.lastName ?: "", response?.middleName ?: "",
            state.isNewsEnabled, state.isEReceiptsEnabled,
        )
        val result = runCatching { api.updateProfile(body).body() }.onFailure { AppLogger.error(it.message) }.getOrNull()
        if (result != null) store(result)
    }

    /** Deletes the account (mobile/v1/user/me); on success the session holds no profile. */
    suspend fun deleteProfile() {
        if (runCatching { api.deleteUser().isSuccessful }.getOrDefault(false)) sessionStore.clear()
    }

    suspend fun isProfileExists(): Boolean = sessionState.value != null
}
