package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The push server's answer to a status update or a self check. The workers log it with toString.
 */
@Keep
public class StatusResponse {
    @SerializedName("message")
    @Expose
    private String message;

    @Override
    public String toString() {
        return "StatusResponse{" +
                "message='" + message + '\'' +
                '}';
    }
}
