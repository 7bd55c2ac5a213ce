package app.session

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.feature.promotions.data.CouponDataStoreModel

/**
 * Repository for managing user session data like tokens, preferences, etc.
 * Acts as a wrapper for secure storage and standard preferences.
 */
class UserSessionRepository(
    internal val preferences: PreferencesRepository,
    internal val secureStorage: PreferencesRepository,
    private val scope: CoroutineScope
) {
    /**
     * Created on first use, which happens only in saveBonusProgramOfferCount.
     */
    internal val gson by lazy { Gson() }

    /**
     * Flow that emits the full set of current preferences.
     */
    val preferencesFlow
        get() = preferences.observeData().map { it }

    // --- Preferences ---

    suspend fun saveShippingMethod(shippingMethod: String) {
        preferences.putPreference(shippingMethodKey, shippingMethod)
    }

    suspend fun saveStoreId(storeId: String?) {
        preferences.putPreference(storeIdKey, storeId)
    }

    suspend fun saveUserRegion(userRegion: RegionDomainModel) {
        // Kept as a JSON string, so reading it back needs the same RegionDomainModel serializer.
        val serialized = Json.encodeToString(RegionDomainModel.serializer(), userRegion)
        preferences.putPreference(userRegionKey, serialized)
    }

    suspend fun saveCookieHeader(cookieHeader: String?) {
        preferences.putPreference(cookieKey, cookieHeader)
    }

    // Writes on the IO dispatcher and hands back the result of the write
    suspend fun saveUserId(userId: String) = withContext(Dispatchers.IO) {
        preferences.putPreference(userIdKey, userId)
    }

    /**
     * The saved user id, read through the same lookup as the other stored values; null until one
     * is saved.
     */
    suspend fun readUserId(): String? = PreferenceReadLambda(8, this).invoke() as String?

    /** The region saved by saveUserRegion, read once per collection; null when none is saved. */
    val currentRegion: Flow<RegionDomainModel?>
        get() = flow { emit(PreferenceReadLambda(10, this@UserSessionRepository).invoke() as RegionDomainModel?) }

    /** The stored launch count; null until one is saved. */
    suspend fun getProfileVersion(): Int? = PreferenceReadLambda(0, this).invoke() as Int?

    /** The date the banners were last shown; null on an install that never showed them. */
    suspend fun getStartupCounter(): String? = PreferenceReadLambda(1, this).invoke() as String?

    /** Stores the date the banners were shown, which getStartupCounter reads back. */
    suspend fun saveShownBannersDate(date: String) {
        StringKeyLookupLambda(1, this, date).invoke()
    }

    /** The stored show-carousel flag (PublicConfigDomainModel.showBannersCarousel); false when none is stored. */
    suspend fun getMenuDarkMode(): Boolean = PreferenceReadLambda(6, this).invoke() as Boolean

    /**
     * The id of this installation, read on the IO dispatcher. The first call creates and saves
     * it, so it stays the same for the life of the install.
     */
    suspend fun runOnIo(): String = withContext(Dispatchers.IO) {
        preferences.getPreferences()[appInstallationIdKey]
            ?: UUID.randomUUID().toString().also { preferences.putPreference(appInstallationIdKey, it) }
    }

    // --- Secure Data (Tokens) ---

    suspend fun getAccessToken(): String? = withContext(Dispatchers.IO) {
        // Gives null when no access token has been saved yet.
        secureStorage.getPreferences()[accessTokenKey]
    }

    suspend fun saveAccessToken(accessToken: String) {
        secureStorage.putPreference(accessTokenKey, accessToken)
    }

    suspend fun getRefreshToken(): String? = withContext(Dispatchers.IO) {
        secureStorage.getPreferences()[refreshTokenKey]
    }

    suspend fun saveRefreshToken(refreshToken: String) {
        secureStorage.putPreference(refreshTokenKey, refreshToken)
    }

    suspend fun saveBonusProgramOfferCount(bonusProgramOfferCount: Int) {
        // The Int is kept as JSON text because the key holds a String, so 3 is stored as "3".
        val serialized = gson.toJson(bonusProgramOfferCount)
        secureStorage.putPreference(bonusProgramOfferCountKey, serialized)
    }

    suspend fun saveUserPhone(userPhone: String?) {
        secureStorage.putPreference(userPhoneKey, userPhone)
    }

    // --- Session Management ---

    suspend fun clearUserData() {
        // Clear sensitive data
        secureStorage.removePreference(accessTokenKey)
        // Tokens and phone live in secure storage, so they are removed there rather than from the
        // plain preferences.
        secureStorage.removePreference(refreshTokenKey)
        secureStorage.removePreference(userPhoneKey)
        
        // Clear public user preferences
        preferences.removePreference(userIdKey)
        // Store selection goes with the user, while coupon, cookie, region and the bonus offer
        // count stay in place after logout.
        preferences.removePreference(shippingMethodKey)
        preferences.removePreference(storeIdKey)
    }

    /**
     * Clears only the store selection, the same two keys that clearUserData removes from
     * preferences.
     */
    suspend fun clearStoreData() {
        preferences.removePreference(shippingMethodKey)
        preferences.removePreference(storeIdKey)
    }

    // --- Coupon ---

    suspend fun getCoupon(): CouponDataStoreModel? =
        preferences.getPreferences()[couponKey]?.let {
            // A missing coupon yields null, but a stored value that is not valid coupon JSON makes
            // this decode throw.
            Json.decodeFromString(CouponDataStoreModel.serializer(), it)
        }

    suspend fun saveCoupon(coupon: CouponDataStoreModel) {
        val serialized = Json.encodeToString(CouponDataStoreModel.serializer(), coupon)
        preferences.putPreference(couponKey, serialized)
    }

    suspend fun clearCoupon() {
        preferences.removePreference(couponKey)
    }

    /**
     * These strings are the stored names, so renaming one makes values saved under the old name
     * unreachable.
     */
    internal companion object {
        val isFirstLaunchKey = booleanPreferencesKey("is_first_launch")
        val accessTokenKey = stringPreferencesKey("access_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        val userRegionKey = stringPreferencesKey("user_region_key")
        val bonusProgramOfferCountKey = stringPreferencesKey("bonus_program_offer_count")
        val appInstallationIdKey = stringPreferencesKey("app_installation_id")
        val shownBannersDateKey = stringPreferencesKey("shown_banners_date")
        val lastSeenBannerKey = stringPreferencesKey("last_seen_banner")
        val showCarouselKey = booleanPreferencesKey("show_carousel")
        val onboardingViewsCountKey = stringPreferencesKey("onboarding_views_count_key")
        val userIdKey = stringPreferencesKey("user_id")
        val userPhoneKey = stringPreferencesKey("user_phone")
        val shippingMethodKey = stringPreferencesKey("shipping_method")
        val storeIdKey = stringPreferencesKey("store_id")
        val cookieKey = stringPreferencesKey("cookie")
        val countOfLaunchesKey = intPreferencesKey("count_of_launches")
        val couponKey = stringPreferencesKey("coupon")
    }
}
