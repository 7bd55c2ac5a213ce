package app.search

// Modes 0 and 1 pair a string with a list; any other mode migrates stored preferences
class SearchPrefsMapper(private val mode: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(input: Any?, values: Any?): Any? {
        return when (mode) {
            // Pairs a String with a list. Other input types throw ClassCastException.
            0, 1 -> Pair(input as String, values as List<*>)

            // The other modes (a stored-preferences migration) stand in SearchPrefsMapper.2.kt: their
            // classes are out of the build.
            else -> throw IllegalStateException("SearchPrefsMapper mode $mode is out of the build")
        }
    }

}
