package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

/** A notification from the API: its title and text, when it came, and the in-app link it opens (if any). */
data class Notice(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("link") val link: String?,
)
