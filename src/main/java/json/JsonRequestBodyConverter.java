package json;

import app.path.Buffer2;
import app.path.ByteString;

import com.bumptech.glide.e_2;

import jsonadapter.JsonAdapter;
import jsonadapter.JsonWriter;

import converter.Converter;

import http.MediaType;
import http.RequestBody;

/**
 * Serializes with the given adapter and sends the result as a JSON request body.
 */
public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE = e_2.R("application/json; charset=UTF-8");
    public final JsonAdapter adapter;

    public JsonRequestBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object obj) {
        Buffer2 buffer2 = new Buffer2();
        JsonWriter newInstance = new JsonWriter(buffer2);
        this.adapter.toJson(newInstance, obj);
        // Reads the whole buffer, so the body holds every byte the adapter wrote.
        ByteString byteString = buffer2.readByteString(buffer2.size);
        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
