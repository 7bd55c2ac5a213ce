package ru.zenvenix.ui.main.about

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.di.profileModule
import app.main.mainModule
import app.net.AppConfig
import app.sheet.BaseFragment
import app.webview.di.webviewModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    /** Stands for MainActivity (its home tab, the graph's start, is not in the build). */
    class Host : BaseFragment() {
        override val rootView: View? get() = null
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aboutShowsTheVersionAndThePrivacyLinkOpensTheWebView() {
        AppConfig.current = AppConfig(
            "Shop", "Shop", "1.2.3", 123, true, "http://127.0.0.1:1/", false, "shop", "", "", "", "", "", "ux",
            "metrica-new", "metrica-old", "", "", ""
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, profileModule, webviewModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
            })
        }
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // The profile tab opened at its about graph (the profile screen itself is not in the build).
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation).apply {
            setStartDestination(R.id.nav_profile)
            (findNode(R.id.nav_profile) as NavGraph).setStartDestination(R.id.profile_about_graph)
        }
        ShadowLooper.idleMainLooper()
        val about = host.childFragmentManager.primaryNavigationFragment as AboutFragment
        assertEquals("Версия 1.2.3", about.requireView().findViewById<TextView>(R.id.appVersion)!!.text.toString())

        about.requireView().findViewById<View>(R.id.privacy_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.webview_screen, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://pharmacy.example/medias/-.html?context="))
    }
}
