package com.quarovex.ui.profile_edit

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.quarovex.api.GzApiFactory
import com.quarovex.find
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.auth_confirm_code.ConfirmCodeFragment
import com.quarovex.ui.auth_phone.AuthFragment
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ProfileEditFragmentTest {

    @After
    fun tearDown() = stopBackend()

    /** Signs a new phone in from NavigationActivity; the backend asks for registration, and the profile form opens. */
    private fun openTheProfileForm(): Pair<NavigationActivity, View> {
        startBackend()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = controller.get().applicationContext
        com.quarovex.GorzdravApplication::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, context)
        val activity = controller.setup().get()
        waitFor { find<androidx.navigation.fragment.NavHostFragment>(activity.supportFragmentManager) }.navController.navigate(R.id.auth)
        val auth = waitFor { find<AuthFragment>(activity.supportFragmentManager)?.view }
        auth.findViewById<EditText>(R.id.phone)!!.setText("+7 (999) 555-44-33")
        auth.findViewById<View>(R.id.confirm)!!.performClick()
        val confirm = waitFor { find<ConfirmCodeFragment>(activity.supportFragmentManager)?.view }
        confirm.findViewById<EditText>(R.id.verification)!!.setText(BackendServer.sentCode("79995554433"))
        confirm.findViewById<View>(R.id.confirm)!!.performClick()
        return activity to waitFor { find<ProfileEditFragment>(activity.supportFragmentManager)?.view }
    }

    @Test
    fun aNewPhoneRegistersThroughTheProfileForm() {
        val (activity, form) = openTheProfileForm()
        val context = activity.applicationContext
        val finish = form.findViewById<View>(R.id.finish)!!
        form.findViewById<EditText>(R.id.name)!!.setText("Anna")
        form.findViewById<View>(R.id.female)!!.performClick()
        form.findViewById<View>(R.id.agree)!!.performClick()
        assertEquals(true, finish.isEnabled)
        finish.performClick()

        val prefs = context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE)
        val token = waitFor { prefs.getString("auth_token", null) }
        val client = runBlocking { GzApiFactory.create(context).getClient("Bearer $token") }
        assertEquals("Anna" to "female", client.name to client.gender)
        waitFor { if (find<ProfileEditFragment>(activity.supportFragmentManager) == null) true else null }
    }

    @Test
    fun finishingWithoutAGenderShowsTheFormsMessage() {
        val (activity, form) = openTheProfileForm()
        form.findViewById<EditText>(R.id.name)!!.setText("Anna")
        form.findViewById<View>(R.id.agree)!!.performClick()
        form.findViewById<View>(R.id.finish)!!.performClick()

        // The form's own check answers in a dialog (under NavigationActivity's theme), and the form stays.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(activity.getString(R.string.error_validate_gender), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(form, find<ProfileEditFragment>(activity.supportFragmentManager)?.view)
    }
}
