/*
 * Extends ApiCallback with a second hook that receives downloaded content as a raw string.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

@Keep
public interface DownloadContentCallback extends ApiCallback {

    void processContent(String response);
}
