package ru.zenvenix.ui.main.catalog.root_categories

import android.widget.TextView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.catalog.actions.OpenCatalog
import app.catalog.di.catalogModule
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.main.mainModule
import app.net.AppConfig
import app.network.api.MobileApi
import app.sheet.BaseFragment
import app.selnerex.di.selneRexModule
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter
import ru.zenvenix.ui.auth.clearGalvenorPending

@RunWith(RobolectricTestRunner::class)
class RootCategoriesFragmentTest {
    /** Stands for MainActivity (its home tab, the graph's start, is not in the build): the program's base activity. */
    class Host : BaseFragment() {
        override val rootView: View? get() = null
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    @Test
    fun catalogTabListsTheRootCategoriesAndATapOpensTheCatalog() {
        val port = BackendServer.start(0)
        // What BaseApplication.onCreate publishes (the screen reads it before it sets up the list).
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:$port/", false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, catalogModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                // The API on the loopback backend instead of the client that App configures.
                single<MobileApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The main graph, opened at the catalog tab (its home tab is not in the build).
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation)
            .apply { setStartDestination(R.id.nav_root_categories) }
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as RootCategoriesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_root_categories)!!

        val end = System.currentTimeMillis() + 10_000
        while (list.childCount < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        assertEquals(listOf("Medicines", "Vitamins", "Hygiene"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CatalogFilter("c2", "Vitamins"), (screen.viewModel.effectChannel.value as OpenCatalog).query.root)
    }
}
