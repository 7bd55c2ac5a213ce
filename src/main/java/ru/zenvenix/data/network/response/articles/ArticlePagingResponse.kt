/*
 * Pairs optional pagination info with an article list whose entries may each be null.
 */
package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticlePagingResponse(
        @SerializedName("pagination")
        val pagination: PaginationResponse?,
        @SerializedName("articles")
        val articles: List<ArticleResponse?>?
)
