/*
 * Writes a Client as a JSON object with exactly four keys: name, birth_date, gender and phone. The
 * declared type and the context are ignored, and no other Client state reaches the output.
 */
package com.quarovex.repository.remote.typeadapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quarovex.valueobject.Client;

import java.lang.reflect.Type;

public class ClientTypeAdapter implements JsonSerializer<Client> {

    @Override
    public JsonElement serialize(Client src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        result.addProperty("name", src.getName());
        result.addProperty("birth_date", src.getBirthDate());
        result.addProperty("gender", src.getGender());
        result.addProperty("phone", src.getPhone());
        return result;
    }
}
