package app.articles2

import androidx.paging.PagingSource
import app.checkout3.LookupUseCase
import app.network.api.MobileApi
import kotlinx.coroutines.runBlocking
import mappers.LookupMapper
import mappers.SourceMapper
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ArticlesPagingSourceTest {

    private fun source(code: Int, body: String, urls: MutableList<String>): ArticlesPagingSource {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            urls += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("M$code")
                .body(body.toResponseBody()).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MobileApi::class.java)
        return ArticlesPagingSource(LookupUseCase(api, LookupMapper(), SourceMapper()))
    }

    @Test
    fun aPageOfArticlesLoadsTenAtATimeAndSkipsArticlesWithoutTitle() = runBlocking {
        val urls = mutableListOf<String>()
        val body = """{"articles":[{"id":"a1","title":"Vitamins","date":"2026-10-01","links":{"M":"img/a1"}},
            {"id":"a2"}],"pagination":{"page":2,"total":12}}"""

        val result = source(200, body, urls).load(PagingSource.LoadParams.Refresh(2, 10, false))

        assertEquals("http://localhost/mobile/v1/articles?page=2&count=10", urls.single())
        val page = result as PagingSource.LoadResult.Page
        assertEquals(listOf(ArticleDetailsItem("a1", "img/a1", "2026-10-01", "Vitamins")), page.data)
        assertEquals(1, page.prevKey)
        assertEquals(3, page.nextKey)
    }

    @Test
    fun anEmptyFirstPageEndsTheListAndAServerErrorIsALoadError() = runBlocking {
        val empty = source(200, """{"articles":[]}""", mutableListOf())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertNull(empty.prevKey)
        assertNull(empty.nextKey)

        val failed = source(500, "{}", mutableListOf()).load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertTrue(failed is PagingSource.LoadResult.Error)
    }
}
