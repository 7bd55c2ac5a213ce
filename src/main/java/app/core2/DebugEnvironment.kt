package app.core2

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null. Each carries its key string in SerializedName.
 */
public data class DebugEnvironment(
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String
)
