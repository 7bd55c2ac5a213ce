/*
 * Gson model of downloaded content: the JSON keys "contentType" and "content" map to a MIME type
 * and the content text.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ContentResponse {

    @SerializedName("contentType") @Expose
    private final String mimeType;
    @SerializedName("content") @Expose
    private final String value;

    public ContentResponse(String mimeType, String value) {
        this.mimeType = mimeType;
        this.value = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ExtraContent{, mimeType='" + mimeType + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
