package app.checkout3

import kotlinx.coroutines.CoroutineScope

// Suspend block run for the repository; typeIndex picks which DAO query it runs.
fun suggestionDaoQuery(repository: SuggestionRepository, typeIndex: Int): suspend CoroutineScope.() -> Any? {
    // Only 0 reads the history; any other index, including negatives, clears it.
    when (typeIndex) {
        0 -> return { repository.suggestionDao.getSuggestionList() }
        else -> return { repository.suggestionDao.deleteAll() }
    }
}
