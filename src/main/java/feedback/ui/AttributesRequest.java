/*
 * Sends a list of key/value attributes as a JSON request and turns the JSON reply into a
 * CheckAttributesResponse. The constructor takes its URL from the StateHolder's buildUrl() and
 * passes the continuation to JsonRequest, which presumably resumes it with the parsed result.
 * getBody writes the body as {"attributes": {key: value, ...}}. parseResponse reads the
 * "attributes" object back as a map of booleans, along with a top-level "checkAttributes" flag.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.CheckAttributesResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONException;
import org.json.JSONObject;

import model.ColoredText;
import render.StateHolder;

public final class AttributesRequest extends JsonRequest {
    /**
     * Each element is cast to ColoredText in getBody, so any other element type fails there with a
     * ClassCastException.
     */
    public final ArrayList attributes;

    public AttributesRequest(ArrayList attributes, StateHolder serverRequest, CancellableContinuationImpl continuation) {
        super(serverRequest.buildUrl(), continuation);
        this.attributes = attributes;
    }

    @Override  // feedback.ui.JsonRequest
    public final Object parseResponse(String jsonValue) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonValue);
        // LinkedHashMap keeps keys in the order the reply's iterator yields them.
        LinkedHashMap map = new LinkedHashMap();
        // optJSONObject gives null when "attributes" is missing or is not an object, so such a
        // reply produces an empty map rather than an error.
        JSONObject attributesObject = jsonObject.optJSONObject("attributes");
        if(attributesObject != null) {
            Iterator keys = attributesObject.keys();
            keys.getClass();
            while(keys.hasNext()) {
                Object key = keys.next();
                key.getClass();
                String keyName  = (String)key;
                // A value that org.json cannot read as a boolean maps to false instead of
                // throwing.
                map.put(keyName, attributesObject.optBoolean(keyName, false));

            }
        }

        // A missing "checkAttributes" is treated as false.
        return new CheckAttributesResponse(jsonObject.optBoolean("checkAttributes", false), map);
    }

    @Override  // feedback.ui.JsonRequest
    public final byte[] getBody() throws JSONException {
        JSONObject attributesJson = new JSONObject();
        Iterator iterator = this.attributes.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            String s = (String)((ColoredText)item).key;
            // JSONObject.put replaces existing keys, so with duplicate keys the last item in the
            // list wins; for example, items (a,1) then (a,2) send {"a":2}.
            attributesJson.put(s, ((ColoredText)item).value);
        }

        String json = new JSONObject().put("attributes", attributesJson).toString();
        json.getClass();
        byte[] bytes = json.getBytes(text.Encodings.DEFAULT);
        bytes.getClass();
        return bytes;
    }
}
