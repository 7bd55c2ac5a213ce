/*
 * Converts between JSON numbers holding Unix seconds and Date, multiplying or dividing by 1000 to
 * move between seconds and the milliseconds Date uses.
 */
package com.quarovex.repository.remote.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Преобразование между временем Unix в секундах и объектом Date
 */

public class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final long UNIX_FACTOR = 1000;
        // The number is read as a long count of seconds, so 1500 becomes 1,500,000 ms.
        return new Date(json.getAsLong() * UNIX_FACTOR);
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        final long UNIX_FACTOR = 1000;
        // Integer division drops sub-second milliseconds: 1999 ms writes 1, and -1500 ms writes -1
        // because Java truncates toward zero.
        return new JsonPrimitive(date.getTime() / UNIX_FACTOR);
    }

}
