package ru.zenvenix.feature.promotions.presentation.list

import app.banner.action.bannersModule
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.catalog.di.catalogModule
import app.di.appStorageModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.storesModule
import app.di.coroutineScopesModule
import app.di.favoritesModule
import app.di.promotionsModule
import app.main.mainModule
import app.net.AppConfig
import app.network.api.MobileApi
import app.selnerex.di.selneRexModule
import app.sheet.BaseFragment
import app.state4.UiUtils
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quarovex.find
import com.quarovex.views
import com.quarovex.waitFor
import android.widget.CheckBox
import ru.zenvenix.ui.main.catalog.filter.PromotionFilterBottomSheetFragment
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
import promotions.PromotionsContract
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending

@RunWith(RobolectricTestRunner::class)
class PromotionsFragmentTest {
    /** Stands for MainActivity (its home tab, the graph's start, is not in the build). */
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
    fun promotionsTabPagesThePromotionsAndATapOpensTheDetailsWithTheProductsAndTheirFilter() {
        val port = BackendServer.start(0)
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:$port/", false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, bannersModule, promotionsModule, catalogModule, cartModule, storesModule, checkoutModule, favoritesModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                single<MobileApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation)
            .apply { setStartDestination(R.id.nav_promotions) }
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as PromotionsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_promotions)!!
        // The tab opens as Root: the large header shows, the toolbar is hidden.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.toolbar)!!.visibility)

        val end = System.currentTimeMillis() + 10_000
        while (list.childCount < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Cold season: -15% on nasal sprays", "Vitamins for the winter"),
            rows.take(2).map { it.findViewById<TextView>(R.id.description)!!.text.toString() })
        // Only the promotion with a promo code shows it.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.take(2).map { it.findViewById<View>(R.id.promo_code)!!.visibility })

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        rows[1].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PromotionsContract.Effect.OpenDetails("pr2"), screen.viewModel.effectChannel.value)

        // The router opens the details (promotion_details_graph): the promotion's card, then its products.
        val details = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals("PromotionDetailsFragment", details.javaClass.simpleName)
        val shown = waitFor(details.requireView()) { texts -> texts.any { it.startsWith("Vitamin D3") } }
        assertTrue("Vitamins for the winter" in shown && shown.any { it.startsWith("Vitamin C 1000 mg") })
        assertTrue(shown.none { it.startsWith("Nasal spray") })

        // The filter label opens the promotion's filter sheet with its products' options; a chosen manufacturer
        // narrows the promotion's list.
        details.requireView().findViewById<View>(R.id.tv_filter)!!.performClick()
        val sheet = waitFor { find<PromotionFilterBottomSheetFragment>(host.childFragmentManager)?.view }
        waitFor(sheet) { "Ozone" in it }
        views(sheet).filterIsInstance<CheckBox>().first { it.text == "Ozone" }.performClick()
        waitFor(details.requireView()) { texts -> texts.none { it.startsWith("Vitamin C 1000 mg") } && texts.any { it.startsWith("Vitamin D3") } }
    }
}
