/*
 * Gson deserializer that builds a TargetingValue from a string or an array of strings: an array
 * becomes the items with an empty value, and a non-empty string becomes the value with no items.
 */
package xyz.dramenia.adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import feedback.shared.sdk.api.network.entities.TargetingValue;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TargetingValueDeserializer implements JsonDeserializer {
    public TargetingValueDeserializer() {
    }

    @Override
    public Object deserialize(final JsonElement json, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        final ArrayList list = new ArrayList<>();
        String value;
        // Null json, or non-array text that is null or empty, yields an empty value and no items.
        if (json instanceof JsonArray || (json != null ? json.getAsString() : null) != null) {
            // Arrays get a null text here so they pass the emptiness check below.
            final String text = json instanceof JsonArray ? null : json.getAsString();
            if (text == null || text.length() > 0) {
                try {
                    if (!(json instanceof JsonArray)) {
                        value = json.getAsString();
                    } else {
                        // If an element throws in getAsString, e.g. the object in ["a","b",{}],
                        // the catch sets an empty value while a and b stay in the list.
                        for (final JsonElement element : json.getAsJsonArray()) {
                            final String item = element.getAsString();
                            list.add(item);
                        }
                        value = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        // Items keep their array order when copied into the String array.
        return new TargetingValue(value, (String[]) list.toArray(new String[0]));
    }
}
