package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Works with a single string [key]: reads its onboarding view count or stores it as a preference value. */
internal class StringKeyLookupLambda(
    private val index: Int,
    private val owner: UserSessionRepository,
    private val key: String,
) {
    /**
     * Any index above 1 stores key as the user id.
     */
    suspend fun invoke(): Any = when (index) {
        0 -> {
            // Reuses the index-4 read on the IO dispatcher; a key with no recorded count yields 0.
            val counts = withContext(Dispatchers.IO) { PreferenceReadLambda(4, owner).invoke() } as Map<*, *>
            (counts[key] as Int?) ?: 0
        }
        1 -> owner.preferences.putPreference(UserSessionRepository.shownBannersDateKey, key)
        else -> owner.preferences.putPreference(UserSessionRepository.userIdKey, key)
    }
}
