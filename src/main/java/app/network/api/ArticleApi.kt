package app.network.api

import hs.q0_2
import http.annotations.f_2
import http.annotations.s_2
import http.annotations.t_2
import ru.zenvenix.data.network.response.articles.ArticlePagingResponse
import ru.zenvenix.data.network.response.articles.ArticleResponse

/**
 * Listing is paged by page and count; a single article is fetched by seoCode.
 */
interface ArticleApi {

    @f_2("mobile/v1/articles")
    suspend fun getArticles(
        @t_2("page") pageNumber: Int,
        @t_2("count") pageSize: Int,
    ): q0_2<ArticlePagingResponse>

    /**
     * The seoCode is placed into the path, not sent as a query.
     */
    @f_2("mobile/v1/articles/{seoCode}")
    suspend fun getArticle(@s_2("seoCode") seoCode: String): q0_2<ArticleResponse>
}
