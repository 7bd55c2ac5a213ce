package ru.zenvenix.data.database

import kotlinx.coroutines.flow.Flow
import ru.zenvenix.data.database.entity.HistorySearchSuggestion

/**
 * The search history (`suggestions` table). SuggestionDaoImpl implements it.
 */
interface SuggestionDao {
    suspend fun deleteAll()

    fun getSuggestionList(): List<HistorySearchSuggestion>

    fun observeSuggestions(): Flow<List<HistorySearchSuggestion>>

    suspend fun insert(suggestion: HistorySearchSuggestion)

    suspend fun delete(suggestion: HistorySearchSuggestion)

    suspend fun count(): Int

    suspend fun getOldest(): HistorySearchSuggestion?
}
