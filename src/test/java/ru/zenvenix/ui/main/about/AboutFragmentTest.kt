package ru.zenvenix.ui.main.about

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavGraph
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.di.profileModule
import app.main.mainModule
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.publishTestConfig
import ru.zenvenix.gorzdrav.openMainGraph

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aboutShowsTheVersionAndThePrivacyLinkOpensTheWebView() {
        publishTestConfig("http://127.0.0.1:1/")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, profileModule, webviewModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
            })
        }
        // The profile tab opened at its about graph (the profile screen itself is not in the build).
        val host = openMainGraph {
            setStartDestination(R.id.nav_profile)
            (findNode(R.id.nav_profile) as NavGraph).setStartDestination(R.id.profile_about_graph)
        }
        val about = host.childFragmentManager.primaryNavigationFragment as AboutFragment
        assertEquals("Версия 1.2.3", about.requireView().findViewById<TextView>(R.id.appVersion)!!.text.toString())

        about.requireView().findViewById<View>(R.id.privacy_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.webview_screen, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://pharmacy.example/medias/-.html?context="))
    }
}
