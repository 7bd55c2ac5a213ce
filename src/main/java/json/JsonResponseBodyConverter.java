package json;

import androidx.fragment.app.g0_2;

import app.path.BufferedSource;
import app.path.ByteString;

import jsonadapter.JsonAdapter;
import jsonadapter.JsonReader;

import converter.Converter;

import http.DownloadedFile;

import bytes.ByteStrings;

public final class JsonResponseBodyConverter implements Converter {
    public static final ByteString UTF8_BOM = ByteStrings.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonResponseBodyConverter(JsonAdapter jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object obj) {
        DownloadedFile downloadedFile = (DownloadedFile) obj;
        BufferedSource source = downloadedFile.source();
        try {
            ByteString byteString = UTF8_BOM;
            // A leading UTF-8 byte-order mark is skipped so the reader starts at the first JSON
            // token.
            if (source.rangeEquals(byteString)) {
                source.skip(byteString.data.length);
            }
            JsonReader of = new JsonReader(source);
            Object fromJson = this.adapter.fromJson(of);
            // 10 is the token reported at the end of the document
            if (of.peek() == 10) {
                return fromJson;
            }
            throw new g0_2("JSON document was not fully consumed.", 6);
        } finally {
            downloadedFile.close();
        }
    }
}
