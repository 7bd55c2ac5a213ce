/*
 * Single-method callback through which API calls deliver their ApiResponse.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

@Keep
public interface ApiCallback {
    void getResponse(ApiResponse response);
}
