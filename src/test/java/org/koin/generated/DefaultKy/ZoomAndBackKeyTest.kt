package org.koin.generated.DefaultKy

import android.view.KeyEvent
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZoomAndBackKeyTest {
    @Test
    fun zoomOutsideOneToTwoIsDroppedWhilePanScalesWithZoom() {
        val scale = mutableStateOf(1.8f)
        val x = mutableStateOf(0f)
        val y = mutableStateOf(0f)
        val updater = OffsetUpdater(scale, x, y)

        updater(Offset.Zero, Offset(10f, -4f), 1.2f, 0f)
        assertEquals(1.8f, scale.value, 0.001f)
        assertEquals(12f, x.value, 0.001f)
        assertEquals(-4.8f, y.value, 0.001f)

        updater(Offset.Zero, Offset(10f, 0f), 0.75f, 0f)
        assertEquals(1.35f, scale.value, 0.001f)
        assertEquals(19.5f, x.value, 0.001f)
    }

    @Test
    fun onlyTheReleasedBackKeyRunsTheCallback() {
        var calls = 0
        val webView = WebView(RuntimeEnvironment.getApplication())
        val onBack = { calls++; Unit }

        assertFalse(WebViewKeyHandler.onBackKey(onBack, webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(WebViewKeyHandler.onBackKey(onBack, webView, KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)))
        assertTrue(WebViewKeyHandler.onBackKey(onBack, webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, calls)
    }
}
