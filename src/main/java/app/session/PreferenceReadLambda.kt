/*
 * Selects one stored session value by a fixed index and returns it untyped as Any?, so callers
 * must cast the result. Most indices read the owner's plain preference store, index 9 reads
 * secureStorage, and indices 4 and 10 decode stored JSON strings. Any index outside 0 to 11 writes
 * instead of reading.
 */
package app.session

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.nullable
import ru.zenvenix.data.preferences.OnboardingViewsCountTypeToken
import ru.zenvenix.domain.shipping_method.RegionDomainModel

/** Reads one stored preference of [owner], chosen by [index]; the last index resets the first-launch flag. */
internal class PreferenceReadLambda(
    private val index: Int,
    private val owner: UserSessionRepository,
) {
    suspend fun invoke(): Any? = when (index) {
        0 -> owner.preferences.getPreferences()[UserSessionRepository.countOfLaunchesKey]
        1 -> owner.preferences.getPreferences()[UserSessionRepository.shownBannersDateKey]
        2 -> owner.preferences.getPreferences()[UserSessionRepository.cookieKey]
        3 -> owner.preferences.getPreferences()[UserSessionRepository.lastSeenBannerKey]
        // A null or empty stored string skips parsing and yields an empty map, so callers never
        // see null here.
        4 -> (owner.preferences.getPreferences()[UserSessionRepository.onboardingViewsCountKey] as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                owner.gson.fromJson<Map<String, Int>>(it, OnboardingViewsCountTypeToken().type)
                    as Map<String, Int>
            }
            ?: emptyMap<String, Int>()
        5 -> owner.preferences.getPreferences()[UserSessionRepository.shippingMethodKey]
        // Comparing with true makes a missing or null entry read as false.
        6 -> owner.preferences.getPreferences()[UserSessionRepository.showCarouselKey] == true
        7 -> owner.preferences.getPreferences()[UserSessionRepository.storeIdKey]
        8 -> owner.preferences.getPreferences()[UserSessionRepository.userIdKey]
        9 -> owner.secureStorage.getPreferences()[UserSessionRepository.userPhoneKey]
        // The nullable serializer lets a stored JSON null decode to null, and a missing key also
        // gives null.
        10 -> (owner.preferences.getPreferences()[UserSessionRepository.userRegionKey] as String?)?.let {
            @Suppress("UNCHECKED_CAST")
            Json.decodeFromString(
                RegionDomainModel.serializer().nullable as DeserializationStrategy<RegionDomainModel?>,
                it,
            ) as RegionDomainModel?
        }
        // A missing flag counts as a first launch, so the default is true.
        11 -> (owner.preferences.getPreferences()[UserSessionRepository.isFirstLaunchKey] as Boolean?) ?: true
        else -> {
            // Every index other than 0 to 11, negatives included, stores false in the first-launch
            // flag and returns Unit.
            owner.preferences.putPreference(UserSessionRepository.isFirstLaunchKey, false)
            Unit
        }
    }
}
