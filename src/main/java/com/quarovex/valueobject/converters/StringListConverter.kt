/*
 * Turns a list of strings into JSON text with Gson and reads it back, so the two methods work as a
 * pair.
 */
package com.quarovex.valueobject.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    fun fromArrayList(list: List<String>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    fun fromString(value: String): List<String> {
        // The TypeToken keeps the ArrayList<String> type at runtime, which Gson needs to rebuild a
        // generic list.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
