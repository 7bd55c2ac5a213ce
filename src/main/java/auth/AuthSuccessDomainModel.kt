package auth

import app.profile.ProfileDomainModel

/**
 * [AuthSuccessDomainModel] — данные успешной авторизации:
 * токены, флаг создания карты лояльности, профиль и признак нового пользователя.
 */
data class AuthSuccessDomainModel(
    val accessToken: String,
    val refreshToken: String,
    val loyaltyCardCreated: Boolean,
    val profile: ProfileDomainModel?,
    val isNew: Boolean
)
