/*
 * Builds one of the BaseListResponse subclasses from a JSON object whose array members hold the
 * lists. The number of type arguments on the requested type picks the subclass. Array members are
 * read in the object's own order, and each becomes the list for the next type argument. The
 * collected lists are then passed by position to the matching OneListResponse through
 * SixListResponse constructor, or to TotalListResponse when the only argument is ItemCity.
 */
package com.quarovex.repository.remote.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quarovex.valueobject.ItemCity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import response.BaseListResponse;
import response.FiveListResponse;
import response.FourListResponse;
import response.OneListResponse;
import response.SixListResponse;
import response.ThreeListResponse;
import response.TotalListResponse;
import response.TwoListResponse;

import types.ListType;

public class BaseListResponseDeserializer implements JsonDeserializer<BaseListResponse> {

    @Override
    public BaseListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // typeOfT must be a ParameterizedType such as TwoListResponse<A, B>; a raw class makes
        // this cast throw ClassCastException.
        Type[] args = ((ParameterizedType) typeOfT).getActualTypeArguments();

        int argsNum = args.length;

        List<List<?>> list = new ArrayList<>(argsNum);

        if (json.isJsonObject()) {

            Iterator<Map.Entry<String, JsonElement>> iterator = json.getAsJsonObject().entrySet().iterator();
            int i = 0;

            // каждый массив в ответе соответствует очередному аргументу типа
            while (i < argsNum && iterator.hasNext()) {

                JsonElement e = iterator.next().getValue();

                ListType type = new ListType(args[i]);

                // Non-array members are skipped and do not advance i. With two type arguments and
                // {"a":[..],"count":5,"b":[..]}, "a" fills args[0] and "b" fills args[1].
                if (e.isJsonArray()) {

                    list.add(context.deserialize(e, type));
                    i++;
                }
            }
        }

        // Each case reads list.get(k) for every k below argsNum. If the JSON holds fewer arrays
        // than there are type arguments, get throws IndexOutOfBoundsException.
        switch (argsNum) {

            case 1:
                // Only for an ItemCity list is the top-level "total" integer read as well and
                // stored next to the list.
                if (args[0] == ItemCity.class) {
                    int total = ((JsonObject) json).get("total").getAsInt();
                    return new TotalListResponse(list.get(0), total);
                }
                return new OneListResponse(list.get(0));

            case 2:
                return new TwoListResponse(list.get(0), list.get(1));

            case 3:
                return new ThreeListResponse(list.get(0), list.get(1), list.get(2));

            case 4:
                return new FourListResponse(list.get(0), list.get(1), list.get(2), list.get(3));

            case 5:
                return new FiveListResponse(list.get(0), list.get(1), list.get(2), list.get(3), list.get(4));

            case 6:
                return new SixListResponse(list.get(0), list.get(1), list.get(2), list.get(3), list.get(4), list.get(5));
        }

        // Reached for any argument count outside 1 to 6.
        throw new IllegalArgumentException("<? extend BaseListResponse> not implemented in BaseListResponseDeserializer");
    }
}
