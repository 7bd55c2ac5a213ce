package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.ui.splash.StartActivity
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

@RunWith(RobolectricTestRunner::class)
class WebAuthTest {
    @Test
    fun webAuthIntentOpensTheSignInPage() {
        val context: Context = RuntimeEnvironment.getApplication()
        val page = "https://sign-in.test/authorize?state=s&nonce=n"
        val intent = WebAuthIntents.createWebAuthIntent(context, Uri.parse(page))
        val activity = Robolectric.buildActivity(SIDWebAuthActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun eventsCarryTheStoredHashOfTheAndroidId() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Android hands System reads of android_id on to Secure; Robolectric keeps the two apart.
        Settings.System.putString(context.contentResolver, "android_id", "device-1")
        DiLogger.instance.container.factories[Context::class] = { context }
        DependencyRegistrar.register()

        val id = WebAuthHelper.getToken()

        val hash = MessageDigest.getInstance("SHA-256").digest("device-1".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hash, id)
        assertEquals(id, context.getSharedPreferences("clickstream_lite_prefs_device_id", 0).getString("deviceId", ""))
    }

    /** The sign-in page (SID.Login's login link on the stand's page, setting sid.authUrl) redirects back to the app. */
    @Test
    fun signInRedirectGoesToTheAppOnSuccessAndLeavingThePageRejects() {
        val context: Context = RuntimeEnvironment.getApplication()
        System.setProperty("sid.authUrl", "https://stand.test/authorize")
        SID.Initializer.initialize(RuntimeEnvironment.getApplication())
        SID.Settings.setMainSettings(clientID = "shop-sber-client")
        val page = SID.Login.createLoginUri("openid", "s1", "n1", "zenvenix://sberIdAuth")
        fun open() = Robolectric.buildActivity(SIDWebAuthActivity::class.java, WebAuthIntents.createWebAuthIntent(context, page)).setup().get()
        fun SIDWebAuthActivity.redirect(to: String): Boolean {
            val webView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
            assertEquals(page.toString(), shadowOf(webView).lastLoadedUrl)
            return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(to)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }

        // Success: the redirect goes on to the app's Sber ID sign-in (StartActivity reads sberIdAuth links).
        val signedIn = open()
        assertTrue(signedIn.redirect("zenvenix://sberIdAuth?state=s1&code=c1"))
        val handed = shadowOf(signedIn).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("c1", handed.data!!.getQueryParameter("code"))
        assertEquals(StartActivity::class.java.name, context.packageManager.resolveActivity(handed, 0)!!.activityInfo.name)
        assertTrue(signedIn.isFinishing)

        // A result that is no sign-in closes the page and reaches no one.
        val notSignedIn = open()
        assertTrue(notSignedIn.redirect("zenvenix://sberIdAuth?state=s1&auth_result=REQUIRE_INFO"))
        assertNull(shadowOf(notSignedIn).nextStartedActivity)
        assertTrue(notSignedIn.isFinishing)

        // Leaving the page closes it with the SDK's reject.
        val left = open()
        val reject = CoroutineScope(Dispatchers.Unconfined).async { left.authEventHolder.value.events.first() }
        left.onBackPressedDispatcher.onBackPressed()
        assertEquals(AuthEvents.WebAuthReject, runBlocking { withTimeout(5000) { reject.await() } })
        assertTrue(left.isFinishing)
    }
}
