/*
 * Parses a response body with a Moshi adapter, skips a leading UTF-8 byte-order mark, rejects
 * content left after the JSON value, and closes the body on every outcome.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        BufferedSource source = body.source();
        try {
            ByteString byteString = UTF8_BOM;
            // rangeEquals checks the first bytes without consuming them, so a body with no mark is
            // still read from its first byte.
            if (source.rangeEquals(0, byteString)) {
                source.skip(byteString.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object result = this.adapter.fromJson(reader);
            // Anything after the first value, such as a second object, makes peek return another
            // token, which raises JsonDataException.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return result;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}
