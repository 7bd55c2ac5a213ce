/*
 * Serializes a value to JSON with a Moshi adapter into an okio Buffer, then wraps the bytes as an
 * OkHttp request body tagged application/json in UTF-8.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter adapter;

    public JsonRequestBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, value);
        // Reading buffer.size() bytes drains the whole buffer into one immutable ByteString for
        // the body.
        ByteString byteString = buffer.readByteString(buffer.size());
        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
