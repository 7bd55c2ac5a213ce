/*
 * Gson target for one article, with JSON keys bound by SerializedName and every field nullable, so
 * each must be checked before use.
 */
package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.common.Links
import com.google.gson.annotations.SerializedName

/**
 * Dates stay unparsed strings, so their format is not checked here.
 */
@Keep
data class ArticleResponse(
        @SerializedName("id")
        val id: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("links")
        val links: Links?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("createdAt")
        val createdAt: String?,
        @SerializedName("modifiedAt")
        val modifiedAt: String?,
        @SerializedName("content")
        val content: String?
)
