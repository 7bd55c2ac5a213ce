package ru.zenvenix.ui.main.region

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.appStorageModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.coroutineScopesModule
import app.di.storesModule
import app.main.mainModule
import app.net.AppConfig
import app.network.api.MobileApi
import app.session.UserSessionRepository
import app.sheet.BaseFragment
import app.state4.UiUtils
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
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

/**
 * The region dialog over the loopback backend: it lists the backend's regions, and a tap on one
 * stores it as the user's region and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RegionSelectionListFragmentTest {
    /** The program's base activity, hosting the dialog. */
    class Host : BaseFragment() {
        override val rootView: View? get() = null
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun listsTheBackendRegionsAndStoresTheChosenOne() {
        val port = BackendServer.start(0)
        // What BaseApplication.onCreate publishes.
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:$port/", false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, cartModule, storesModule, checkoutModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                // The API on the loopback backend instead of the client that App configures.
                single<MobileApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = RegionSelectionListFragment()
        dialog.showNow(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.regions_list)!!

        val end = System.currentTimeMillis() + 10_000
        while (list.childCount < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_medicine)!!.text.toString() }
        assertEquals(listOf("Moscow", "Saint Petersburg"), names)

        // The tap guard is shared process-wide; an earlier test's pending reset never ran.
        UiUtils.enabled = true
        list.getChildAt(1).performClick()
        val stored = {
            runBlocking { GlobalContext.get().get<UserSessionRepository>().currentRegion.first()?.id }
        }
        val until = System.currentTimeMillis() + 10_000
        while ((stored() != "spb" || dialog.isAdded) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("spb", stored())
        assertFalse(dialog.isAdded)
    }
}
