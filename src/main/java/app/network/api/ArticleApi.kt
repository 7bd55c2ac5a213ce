/*
 * Declares two Retrofit suspend GETs for articles: a paged list chosen by page number and page
 * size, and a single article addressed by its SEO code.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zenvenix.data.network.response.articles.ArticlePagingResponse
import ru.zenvenix.data.network.response.articles.ArticleResponse

interface ArticleApi {

    @GET("mobile/v1/articles")
    suspend fun getArticles(
        @Query("page") pageNumber: Int,
        @Query("count") pageSize: Int,
    ): Response<ArticlePagingResponse>

    /**
     * seoCode fills the path segment, and Retrofit URL-encodes it by default.
     */
    @GET("mobile/v1/articles/{seoCode}")
    suspend fun getArticle(@Path("seoCode") seoCode: String): Response<ArticleResponse>
}
