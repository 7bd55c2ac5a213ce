package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import md.b_2

/**
 * The pagination block, the list and each list element can all be null.
 */
@Keep
data class ArticlePagingResponse(
        @b_2("pagination")
        val pagination: PaginationResponse?,
        @b_2("articles")
        val articles: List<ArticleResponse?>?
)
