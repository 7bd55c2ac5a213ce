/*
 * Unwraps a response envelope: it takes the member named by dataKey from the top-level JSON object
 * and deserializes only that member into the requested type.
 */
package com.quarovex.repository.remote.typeadapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RestDeserializer<T> implements JsonDeserializer<T> {

    private String dataKey;

    public RestDeserializer(String dataKey) {
        this.dataKey = dataKey;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement data = jsonObject.get(this.dataKey);

        // A fresh Gson has no registered adapters. This deserializer is therefore not re-entered
        // for the same type, and other custom adapters do not apply to the inner value.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(data, typeOfT);
    }
}
