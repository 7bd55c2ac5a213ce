package repository

import app.network.api.MobileApi
import app.network2.ErrorResult
import app.network2.SuccessResult
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// OkHttp runs inside Robolectric's sandbox: on the plain JVM its platform probe would break conscrypt for later tests.
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {

    @After
    fun stop() = BackendServer.stop()

    private fun repository(port: Int) = CatalogRepository(
        Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(MobileApi::class.java)
    )

    @Test
    fun rootCategoriesComeThroughTheMobileApi() = runBlocking {
        val result = repository(BackendServer.start(0)).api.fetchRootCategories()
        assertTrue(result.toString(), result is SuccessResult)
        val categories = (result as SuccessResult).data
        assertEquals(listOf("Medicines", "Vitamins", "Hygiene"), categories.map { it.name })
        assertEquals(listOf("c1", "c2", "c3"), categories.map { it.id })
    }

    @Test
    fun anUnreachableServerGivesAnError() = runBlocking {
        val port = BackendServer.start(0)
        BackendServer.stop()
        val result = repository(port).api.fetchRootCategories()
        assertTrue(result.toString(), result is ErrorResult && result.code == null)
    }
}
