/*
 * Turns analytics events into nested parameter maps, and formats bytes as hex, with each instance
 * running the one body picked by its id. A builder body takes a ParameterBuilder and creates a
 * fresh ParameterMap. It hands that map to a new mapper whose id is one higher, which writes the
 * fields. It then stores those fields under one inner key, such as "button", in a new map that
 * goes under a screen key. Filler bodies take a ParameterMap and write at most one string entry.
 */
package analytics


// Several single-argument lambdas sharing one class; id selects the body.
class AnalyticsEventMapper(val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Builder and filler ids return Unit, ids 16 and 21 return a String, and any id not listed
        // also returns Unit; an argument of the wrong type makes the `as` cast throw
        // ClassCastException before anything is written.
        return when (id) {
            0 -> {
                // For id 0 the builder ends with parameters["checkout"] = {"button" =
                // {"button_name" = "choose_pharmacy"}}.
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(1)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                // This assignment replaces any earlier entry for the same screen key instead of
                // merging with it.
                screens["checkout"] = map
                Unit
            }
            1 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "choose_pharmacy"
                Unit
            }
            2 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(3)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                screens["profile"] = map
                Unit
            }
            3 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "login"
                Unit
            }
            4 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "filter"
                Unit
            }
            5 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(6)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                screens["results"] = map
                Unit
            }
            6 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "filter_goods"
                Unit
            }
            7 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(8)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                // Ids 7, 9, 11 and 14 all write under "main", so running two of them on one
                // builder keeps only the last; for example, 7 then 9 leaves "main" holding only
                // "search_QR".
                screens["main"] = map
                Unit
            }
            8 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "login"
                Unit
            }
            9 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(10)
                val params = ParameterMap()
                fill(params)
                map["search_QR"] = params.parameters
                screens["main"] = map
                Unit
            }
            10 -> {
                // The cast still checks the argument type, but this body adds no entries, so
                // "search_QR" gets whatever the fresh ParameterMap holds.
                arg as ParameterMap
                Unit
            }
            11 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(12)
                val params = ParameterMap()
                fill(params)
                map["search_voice"] = params.parameters
                screens["main"] = map
                Unit
            }
            12 -> {
                arg as ParameterMap
                Unit
            }
            13 -> {
                val params = arg as ParameterMap
                params.parameters["search_bar_object"] = "goods"
                Unit
            }
            14 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(15)
                val params = ParameterMap()
                fill(params)
                map["search_bar"] = params.parameters
                screens["main"] = map
                Unit
            }
            15 -> {
                val params = arg as ParameterMap
                params.parameters["search_bar_object"] = "goods"
                Unit
            }
            // Formats one byte as two zero-padded lowercase hex digits, so 10 gives "0a"; a
            // negative Byte is formatted as unsigned, so -1 gives "ff".
            16 -> "%02x".format(arg as Byte)
            21 -> "%02x".format(arg as Byte)
            // Ids 17 to 20, 22 to 28 and the module setup (any other id) are in AnalyticsEventMapper.2.kt
            // until their classes come in.
            else -> Unit
        }
    }
}
