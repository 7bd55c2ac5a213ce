package app.search

// The rest of SearchPrefsMapper (this file is on out-of-build.txt): modes other than 0/1, which migrate stored
// preferences (ChangeEvent, PreferenceKey, SetUtil exist nowhere). Modes 0/1 stand in SearchPrefsMapper.kt.

import app.sheet.ChangeEvent
import app.sheet.PreferenceKey
import consent.prefs.PreferenceStore
import app.collections2.SetUtil

// Modes 0 and 1 pair a string with a list; any other mode migrates stored preferences
class SearchPrefsMapper(private val mode: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(input: Any?, values: Any?): Any? {
        return when (mode) {
            // Pairs a String with a list. Other input types throw ClassCastException.
            0, 1 -> Pair(input as String, values as List<*>)

            else -> {
                should(input as PreferenceStore, values as ChangeEvent)
            }
        }
    }

    private fun should(store: PreferenceStore, current: ChangeEvent): ChangeEvent {
        // Keys are compared by name only, whatever their value type.
        val changeKeys = current.asMap().keys.map { it.name }

        // read persisted prefs
        val persisted = store.preferences.all

        // copy string sets
        val mutateToList = persisted
            .filterKeys { key -> store.keys?.contains(key) ?: true }
            .mapValues { entry ->
                val value = entry.value
                // Sets are copied into a new set before they are merged.
                if (value is Set<*>) {
                    value.toSet()
                } else value
            }

        // drop keys already present in the current data
        val remaining = mutateToList.filterKeys { it !in changeKeys }

        // merge into change event
        val merged = ChangeEvent(current.asMap().toMutableMap(), false)

        // Keys already in the current event keep their values, and persisted values only fill the
        // gaps. Values of any type not listed below are dropped.
        for ((key, value) in remaining) {
            when (value) {
                is Boolean,
                is Int,
                is Float,
                is Long,
                is String -> merged.put(PreferenceKey(key) as PreferenceKey<Any>, value)

                is Set<*> -> merged.put(
                    SetUtil.toStringSetKey(key) as PreferenceKey<Set<String>>,
                    value as Set<String>)
            }
        }

        return ChangeEvent(merged.asMap().toMutableMap(), true)
    }

}
