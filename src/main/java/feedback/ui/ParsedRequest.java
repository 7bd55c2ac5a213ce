package feedback.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import feedback.shared.sdk.api.network.entities.LoadImage;
import feedback.shared.sdk.api.network.entities.TargetingValue;
import xyz.dramenia.adapters.TargetingValueDeserializer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request of the feedback SDK whose JSON answer is read into an instance of the given
 * class; the parsed object goes to the listener, a failed call or an unreadable answer to the
 * error listener.
 */
public class ParsedRequest extends Request {
    /**
     * Images in the SDK's JSON are URL strings; xyz.dramenia.adapters.LoadImageAdapter, which also
     * downloads them, is out of the build, so an image is read as its URL with no bitmap yet.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(LoadImage.class, (JsonDeserializer) (json, type, context) ->
                    new LoadImage(json.isJsonNull() ? "" : json.getAsString(), null))
            .registerTypeAdapter(TargetingValue.class, new TargetingValueDeserializer())
            .create();

    public final Class cls;
    public final Response.Listener listener;

    public ParsedRequest(int method, String url, Class cls, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.cls = cls;
        this.listener = listener;
    }

    /** The SDK sends and accepts JSON; subclasses add their own headers to this map. */
    @Override
    public Map getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            Object parsed = GSON.fromJson(json, this.cls);
            // An empty answer reads as null, which no listener takes: it is unreadable too.
            if (parsed == null) return Response.error(new ParseError(response));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        this.listener.onResponse(response);
    }
}
