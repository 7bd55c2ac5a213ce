/*
 * Holds the device type and push token, which Gson writes under deviceType and pushToken.
 */
package app.network.api

import com.google.gson.annotations.SerializedName

data class UpdatePushTokenBody(
    @SerializedName("deviceType")
    private val deviceType: String,
    @SerializedName("pushToken")
    private val pushToken: String,
)
