package app.articles2

import android.os.Looper
import java.util.concurrent.CountDownLatch
import app.checkout3.LookupUseCase
import app.network.api.MobileApi
import mappers.LookupMapper
import mappers.SourceMapper
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ArticleDetailsViewModel2Test {

    @Test
    fun theArticleOpenedByIdFillsTheCard() {
        var path = ""
        // The answer waits until the placeholder is checked: an answer that comes before the call suspends
        // resumes it at once, and the card would be filled inside the constructor.
        val answer = CountDownLatch(1)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            path = chain.request().url.encodedPath
            answer.await()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"id":"a1","title":"Vitamins","date":"2026-10-01","links":{"M":"img/a1"},"content":"<p>Hi</p>"}""".toResponseBody())
                .build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MobileApi::class.java)

        val model = ArticleDetailsViewModel2(RuntimeEnvironment.getApplication(), LookupUseCase(api, LookupMapper(), SourceMapper()), "a1")
        assertEquals("", model.viewState.detailsCardModel.title)
        answer.countDown()

        val deadline = System.currentTimeMillis() + 5_000
        while (model.viewState.detailsCardModel.title.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("/mobile/v1/articles/a1", path)
        val card = model.viewState.detailsCardModel
        assertEquals(listOf("a1", "Vitamins", "img/a1", "<p>Hi</p>"), listOf(card.id, card.title, card.link, card.content))
        assertEquals(true, model.viewState.visible)
    }
}
