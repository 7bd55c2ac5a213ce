package app.catalog.actions

import android.os.Looper
import app.network.api.MobileApi
import backend.BackendServer
import categories.CategoryItem
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CatalogRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import rootcategories.Refresh
import rootcategories.RefreshRequested

@RunWith(RobolectricTestRunner::class)
class RootCategoriesViewModelTest {

    @After
    fun stop() = BackendServer.stop()

    private fun viewModel(port: Int) = RootCategoriesViewModel(
        RuntimeEnvironment.getApplication(),
        CatalogRepository(
            Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                .addConverterFactory(GsonConverterFactory.create(Gson())).build()
                .create(MobileApi::class.java)
        )
    )

    /** Lets the main looper run until the view model's load has finished. */
    private fun RootCategoriesViewModel.awaitLoad(): RootCategoriesState {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewState
            if (state != null && !state.loading && (state.rootCategoryItems.isNotEmpty() || state.error != null)) return state
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("the categories did not load")
    }

    @Test
    fun rootCategoriesLoadAndATapOpensTheCatalog() {
        val model = viewModel(BackendServer.start(0))
        val state = model.awaitLoad()
        assertEquals(listOf("Medicines", "Vitamins", "Hygiene"), state.rootCategoryItems.map { it.name })

        model.handleResult(CategoryItemClicked(CategoryItem("c2", "Vitamins", null)))
        val effect = model.effectChannel.value as OpenCatalog
        assertEquals(CatalogFilter("c2", "Vitamins"), effect.query.root)
    }

    @Test
    fun aFailedLoadKeepsTheItemsAndARefreshTriesAgain() {
        val port = BackendServer.start(0)
        BackendServer.stop()
        val model = viewModel(port)
        val failed = model.awaitLoad()
        assertNotNull(failed.error)
        assertTrue(failed.rootCategoryItems.isEmpty())

        BackendServer.start(port)
        model.handleResult(RefreshRequested)
        assertEquals(Refresh, model.effectChannel.value)
        val state = model.awaitLoad()
        assertFalse(state.rootCategoryItems.isEmpty())
    }
}
