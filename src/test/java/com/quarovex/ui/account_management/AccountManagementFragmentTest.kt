package com.quarovex.ui.account_management

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.activity
import androidx.navigation.createGraph
import com.quarovex.gorzdrav.R
import com.quarovex.mainScreenWithoutActionBar
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class AccountManagementFragmentTest {

    @Test
    fun confirmedSignOutForgetsTheClientAndLeaves() {
        val activity = mainScreenWithoutActionBar()
        val prefs = activity.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE)
        prefs.edit().putString("auth_token", "t1").commit()
        val fragment = AccountManagementFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        val nav = NavHostController(activity)
        nav.graph = nav.createGraph(startDestination = "account") { activity("account") { activityClass = NavigationActivity::class } }
        Navigation.setViewNavController(fragment.requireView(), nav)

        fragment.requireView().findViewById<View>(R.id.logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.contains("auth_token"))
        assertNull(nav.currentDestination)
    }
}
