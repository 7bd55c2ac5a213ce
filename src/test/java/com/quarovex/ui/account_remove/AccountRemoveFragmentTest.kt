package com.quarovex.ui.account_remove

import android.content.Context
import android.os.Looper
import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.mainScreenWithoutActionBar
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class AccountRemoveFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun refusedRemovalKeepsTheAccountAndShowsTheError() {
        startBackend()
        val activity = mainScreenWithoutActionBar()
        val prefs = activity.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE)
        prefs.edit().putString("auth_token", "t1").commit()
        val fragment = AccountRemoveFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        val remove = fragment.requireView().findViewById<View>(R.id.remove)!!

        remove.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotNull(ShadowDialog.getLatestDialog())
        assertEquals("t1", prefs.getString("auth_token", null))
        assertEquals(View.VISIBLE, remove.visibility)
    }
}
