package ru.zenvenix.ui.main.articles

import app.banner.action.bannersModule
import android.view.View
import android.widget.TextView
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.articles2.OnArticleItemClick
import app.di.appStorageModule
import app.di.coroutineScopesModule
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
import ru.zenvenix.ui.auth.clearGalvenorPending

@RunWith(RobolectricTestRunner::class)
class ArticlesFragmentTest {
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
    fun articlesListShowsTheArticlesAndATapOpensTheArticle() {
        val port = BackendServer.start(0)
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:$port/", false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, bannersModule, promotionsModule, module {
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
        // The profile tab (not in the build here) opens the list through action_nav_profile_screen_to_articles_screen.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply {
            (findNode(R.id.nav_profile) as NavGraph).setStartDestination(R.id.articles_screen)
            setStartDestination(R.id.nav_profile)
        }
        ShadowLooper.idleMainLooper()
        val screen = host.childFragmentManager.primaryNavigationFragment as ArticlesFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_articles)!!

        val end = System.currentTimeMillis() + 10_000
        while (list.childCount < 1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        val first = list.getChildAt(0)
        assertEquals("How to store medicines at home", first.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("2026-10-01", first.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        // The picture the backend serves at the article's image link takes the placeholder's place.
        val image = first.findViewById<android.widget.ImageView>(R.id.image_view)!!
        com.quarovex.waitFor { image.drawable as? android.graphics.drawable.BitmapDrawable }

        // The click guard is one flag for all views; an earlier test's tap may have left it closed.
        UiUtils.enabled = true
        first.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(OnArticleItemClick("a1"), screen.viewModel.effectChannel.value)

        // The main navigator opens the article, which loads its text.
        val details = host.childFragmentManager.primaryNavigationFragment as ArticleDetailsFragment
        val title = details.requireView().findViewById<TextView>(R.id.promotion_title)!!
        val until = System.currentTimeMillis() + 10_000
        while (title.text.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("How to store medicines at home", title.text.toString())
        assertEquals("Keep medicines dry, away from light and out of children's reach.",
            details.requireView().findViewById<TextView>(R.id.content)!!.text.toString().trim())
    }
}
