/*
 * Builds nested analytics parameter maps, and the integer id picks which callback body runs. Ids
 * 22, 24, 26 and 28 take a ParameterBuilder, make a fresh ParameterMap, fill it by calling the
 * dispatcher with the next id, and store it under a section key. The filling ids set a button
 * name, except 23, which only casts. Ids 0 to 21 return Unit without touching the argument.
 */
package app.sdk

import analytics.ParameterBuilder
import analytics.ParameterMap

// Holds several small callbacks in one class; id selects which one runs.
class CallbackDispatcher(val id: Int) : (Any?) -> Any? {

    // The first argument is ignored.
    constructor(source: Any?, id: Int) : this(id)

    /**
     * Every branch returns Unit, and if p1 is not the type that the chosen id casts to, the cast
     * throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Ids 0 to 21 are in CallbackDispatcher.2.kt until their classes come in.
            in 0..21 -> return Unit
            22 -> {
                val parameters = p1 as ParameterBuilder

                val map = mutableMapOf<String, Any>()
                // The child id is always this id plus one, so id 24 fills the map through 25 and
                // stores checkout → {button → the map holding button_name
                // change_delivery_address}.
                val callback = CallbackDispatcher(23)
                val content = ParameterMap()
                callback.invoke(content)
                map["profile"] = content.parameters
                parameters.parameters["sign_up"] = map
                return Unit
            }
            23 -> {
                // Id 23 adds nothing, so under id 22 the profile entry holds whatever a new
                // ParameterMap starts with.
                p1 as ParameterMap
                return Unit
            }
            24 -> {
                val parameters = p1 as ParameterBuilder

                val map = mutableMapOf<String, Any>()
                val callback = CallbackDispatcher(25)
                val content = ParameterMap()
                callback.invoke(content)
                map["button"] = content.parameters
                parameters.parameters["checkout"] = map
                return Unit
            }
            25 -> {
                (p1 as ParameterMap).parameters["button_name"] = "change_delivery_address"
                return Unit
            }
            26 -> {
                val parameters = p1 as ParameterBuilder

                val map = mutableMapOf<String, Any>()
                val callback = CallbackDispatcher(27)
                val content = ParameterMap()
                callback.invoke(content)
                map["button"] = content.parameters
                parameters.parameters["checkout"] = map
                return Unit
            }
            27 -> {
                (p1 as ParameterMap).parameters["button_name"] = "change_pharmacy"
                return Unit
            }
            // There is no 29 case, so 28's child falls to the else branch, and so does any id
            // below 0 or above 28.
            28 -> {
                val parameters = p1 as ParameterBuilder

                val map = mutableMapOf<String, Any>()
                val callback = CallbackDispatcher(29)
                val content = ParameterMap()
                callback.invoke(content)
                map["button"] = content.parameters
                parameters.parameters["checkout"] = map
                return Unit
            }
            else -> {
                (p1 as ParameterMap).parameters["button_name"] = "choose_delivery_address"
                return Unit
            }
        }
    }
}
