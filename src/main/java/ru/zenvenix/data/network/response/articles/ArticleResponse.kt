package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.common.Links
import md.b_2

/**
 * Every field is nullable, and the dates stay raw strings because no parsing happens here.
 */
@Keep
data class ArticleResponse(
        @b_2("id")
        val id: String?,
        @b_2("date")
        val date: String?,
        @b_2("links")
        val links: Links?,
        @b_2("title")
        val title: String?,
        @b_2("createdAt")
        val createdAt: String?,
        @b_2("modifiedAt")
        val modifiedAt: String?,
        @b_2("content")
        val content: String?
)
