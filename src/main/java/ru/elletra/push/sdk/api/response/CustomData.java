/*
 * Gson model of optional custom payload fields. The icon URL is read from the hyphenated
 * "icon-image-url" key, and each other field from the key matching its name.
 */
package ru.elletra.push.sdk.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CustomData {

    @SerializedName("icon-image-url") public String iconImageUrl;
    public String extId1;
    public String extId2;
    public String extId3;
    public String extId4;
    public String extId5;
}
