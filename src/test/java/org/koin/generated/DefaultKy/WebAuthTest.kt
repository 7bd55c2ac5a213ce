package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
}
