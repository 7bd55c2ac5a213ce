package ru.zenvenix.data.database.entity

/**
 * One stored search query: a row of the `suggestions` table, keyed by its name (see the app
 * database's schema in SelneRexOpenHelperDelegate, kind 1).
 */
data class HistorySearchSuggestion(@JvmField val name: String)
