/*
 * Gson deserializer that turns one JSON object into a response holding one to four typed lists
 * plus optional meta. The declared type's generic arguments name the item classes, and each must
 * carry @JsonListElement, whose name and alternates give the JSON keys to search. Lists are filled
 * in argument order, then handed to the response class matching the argument count.
 */
package com.quarovex.api.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import qk.FourListResponse
import json.JsonListElement
import qk.ListResponse
import qk.OneListResponse
import qk.ResponseMeta
import qk.ThreeListResponse
import qk.TwoListResponse
import types.ListType

class BaseListResponseDeserializer : JsonDeserializer<ListResponse<Any>> {

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): ListResponse<Any> {
        // The target type must be parameterized; a raw type fails this cast with
        // ClassCastException.
        val parameterizedType = type as ParameterizedType
        val types = parameterizedType.actualTypeArguments
        val typesCount = types.size
        val dataList = ArrayList<List<*>>(typesCount)
        var meta: ResponseMeta? = null
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            for (i in 0 until typesCount) {
                // Each argument must be a plain class; a generic argument such as List<X> fails
                // this cast.
                val itemType = types[i] as Class<*>
                val annotation = itemType.getAnnotation(JsonListElement::class.java)
                        ?: throw IllegalArgumentException("Class not annotated with @JsonListElement")
                // The primary name is tried first, then the alternates
                val listIdentifiers = arrayListOf(annotation.name)
                listIdentifiers.addAll(annotation.alternate)
                for (key in listIdentifiers) {
                    if (jsonObject.has(key)) {
                        dataList.add(i, context.deserialize(jsonObject.getAsJsonArray(key), ListType(itemType)))
                        break
                    }
                }
                // When no key matched, slot i gets an empty list so positions stay aligned; with
                // two types and no key for the first, slot 0 becomes empty.
                if (dataList.size == i) dataList.add(emptyList<Any>())
                // An absent or JSON-null meta leaves meta as null.
                if (jsonObject.has("meta") && !jsonObject["meta"].isJsonNull) {
                    meta = context.deserialize(jsonObject.getAsJsonObject("meta"), ResponseMeta::class.java)
                }
            }
        }
        // Non-object JSON leaves dataList empty, so indexing below throws.
        return when (typesCount) {
            1 -> OneListResponse(dataList[0] as List<Any>, meta)
            2 -> TwoListResponse(dataList[0] as List<Any>, dataList[1] as List<Any>, meta)
            3 -> ThreeListResponse(dataList[0] as List<Any>, dataList[1] as List<Any>, dataList[2] as List<Any>, meta)
            4 -> FourListResponse(dataList[0] as List<Any>, dataList[1] as List<Any>, dataList[2] as List<Any>, dataList[3] as List<Any>, meta)
            else -> throw IllegalArgumentException("Not implemented")
        }
    }

    companion object
}
