package app.promo

import app.session.UserSessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts how often the bonus programme was offered (MainActivity raises it each time it queues the
 * offer), in the session's stored "bonus_program_offer_count".
 */
class PromoRepository(private val sessions: UserSessionRepository) {

    suspend fun increment(by: Int) {
        val stored = withContext(Dispatchers.IO) {
            sessions.secureStorage.getPreferences()[UserSessionRepository.bonusProgramOfferCountKey]
        }
        // Stored as JSON text by saveBonusProgramOfferCount; nothing stored counts as 0.
        val count = stored?.let { sessions.gson.fromJson(it, Int::class.java) } ?: 0
        sessions.saveBonusProgramOfferCount(count + by)
    }
}
