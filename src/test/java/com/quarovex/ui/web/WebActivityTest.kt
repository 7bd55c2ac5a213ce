package com.quarovex.ui.web

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.quarovex.gorzdrav.R
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class WebActivityTest {

    @Test
    fun typeSelectsTitleAndPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("type", 4)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.label_bonus_terms), activity.findViewById<android.widget.TextView>(R.id.toolbarTitle)!!.text.toString())
        val page = activity.findViewById<WebView>(R.id.webView)!!
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("pages/bonus-terms"))
    }
}
