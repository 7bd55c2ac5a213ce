package ru.elletra.push.sdk.api.header;

import java.util.Map;

/**
 * Gives the extra HTTP headers that the push SDK adds when it sends its logs to the logs server.
 */
public interface HttpLogHeaderManager {
    Map<String, String> getAdditionalHeaders(String path);
}
