package app.checkout3

import kotlinx.coroutines.CoroutineScope

// Suspend block run for the repository; typeIndex picks which DAO query it runs.
fun suggestionDaoQuery(repository: SuggestionRepository, typeIndex: Int): suspend CoroutineScope.() -> Any? {
    // Only 0 selects cart items; any other index, including negatives, selects regions.
    when (typeIndex) {
        0 -> return { repository.suggestionDao.getCartItems() }
        else -> return { repository.suggestionDao.getRegions() }
    }
}
