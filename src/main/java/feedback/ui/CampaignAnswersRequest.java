/*
 * Sends a payload as a Volley POST whose body is the payload in JSON form, passing the result
 * class and listeners on to ParsedRequest. When the payload is a PostCampaignAnswersRequest,
 * getHeaders adds an Idempotency-Key computed only from that payload's fields, so sending the same
 * answers twice carries the same key.
 */
package feedback.ui;

import com.android.volley.Request;
import com.android.volley.Response;

import com.google.gson.Gson;

import feedback.shared.sdk.api.network.entities.PostCampaignAnswersRequest;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CampaignAnswersRequest extends ParsedRequest {

    public final Object payload;

    public CampaignAnswersRequest(UrlTemplate endpoint, Object payload, Class cls, Response.Listener listener, Response.ErrorListener errorListener) {
        // A Volley POST, sent to the URL built by the endpoint here.
        super(Request.Method.POST, endpoint.build(), cls, listener, errorListener);
        this.payload = payload;
    }

    @Override
    public final byte[] getBody() {
        // A new Gson is built on every call, so the body reflects the payload's field values at
        // send time.
        return new Gson().toJson(this.payload).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final Map getHeaders() {
        if (this.payload instanceof PostCampaignAnswersRequest) {
            Map headers = super.getHeaders();
            // Relies on the parent returning a HashMap, since the key is put into that same map
            // and returned.
            HashMap map = (HashMap) headers;
            PostCampaignAnswersRequest postCampaignAnswersRequest = (PostCampaignAnswersRequest) this.payload;
            // The idempotency key is derived from creation time, campaign id and uid
            long createdAt = postCampaignAnswersRequest.getCreatedAtClient().timestamp;
            byte[] array = ByteBuffer.allocate(8).putLong(createdAt).array();
            int campaignId = postCampaignAnswersRequest.getCampaignId();
            byte[] array2 = ByteBuffer.allocate(4).putInt(campaignId).array();
            byte[] bArrCopyOf = Arrays.copyOf(array, array.length + array2.length);
            System.arraycopy(array2, 0, bArrCopyOf, array.length, array2.length);
            // ByteBuffer writes big-endian, so the hashed bytes are 8 bytes of time, 4 of campaign
            // id, then the UTF-8 uid; a uid of "ab" gives 14 bytes in all.
            byte[] bArrEncodeString = postCampaignAnswersRequest.getUid().getBytes(StandardCharsets.UTF_8);
            byte[] bArrCopyOf2 = Arrays.copyOf(bArrCopyOf, bArrCopyOf.length + bArrEncodeString.length);
            System.arraycopy(bArrEncodeString, 0, bArrCopyOf2, bArrCopyOf.length, bArrEncodeString.length);
            // nameUUIDFromBytes hashes these bytes into a name-based UUID, so equal inputs always
            // give equal keys.
            String key = UUID.nameUUIDFromBytes(bArrCopyOf2).toString();
            map.put("Idempotency-Key", key);
            return map;
        }
        return super.getHeaders();
    }
}
