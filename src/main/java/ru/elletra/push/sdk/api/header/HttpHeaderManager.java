package ru.elletra.push.sdk.api.header;

import java.util.Map;

/**
 * Gives the extra HTTP headers that the push SDK adds to a request for the given server path
 * (for example "subscribe" or "notifications").
 */
public interface HttpHeaderManager {
    Map<String, String> getAdditionalHeaders(String path);
}
