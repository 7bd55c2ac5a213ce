/*
 * Collects named attribute values of six fixed types into one map, with each addValue overload
 * storing a single entry and returning the same instance so calls can be chained.
 */
package ru.ixrenia.pub.sdk

import java.util.Date

class UxFbAttributes {
    /**
     * LinkedHashMap keeps the order in which names were first added, and adding an existing name
     * again replaces its value without moving it.
     */
    internal val valuesMap: MutableMap<String, Any> = LinkedHashMap()

    fun addValue(attributeName: String, value: Double): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Float): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Int): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: String): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Date): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }

    fun addValue(attributeName: String, value: Boolean): UxFbAttributes {
        valuesMap[attributeName] = value
        return this
    }
}
