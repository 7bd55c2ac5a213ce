package com.quarovex.ui.auth_phone

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.quarovex.api.GzApiFactory
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.auth_confirm_code.ConfirmCodeFragment
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.find
import com.quarovex.views
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class AuthFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun aGuestsCheckoutSignsInWithTheCodeTheBackendSent() {
        startBackend()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = controller.get().applicationContext
        // GorzdravApplication.onCreate sets it; the test application does not run that.
        com.quarovex.GorzdravApplication::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, context)
        runBlocking { GzApiFactory.create(context).setCartQuantity(null, mapOf("id" to 100001L, "quantity" to 1L)) }
        val activity = controller.setup().get()
        val root = activity.window.decorView
        // The home screen's cart card is for signed-in clients only: the guest's cart is opened directly.
        waitFor { find<androidx.navigation.fragment.NavHostFragment>(activity.supportFragmentManager) }.navController.navigate(R.id.cart_fragment)
        // Checkout as a guest opens the sign-in by phone.
        val checkout = waitFor { views(root).firstOrNull { it.id == R.id.checkout && it.isShown && it.isClickable } }
        checkout.performClick()
        val auth = waitFor { find<AuthFragment>(activity.supportFragmentManager) }.requireView()
        auth.findViewById<EditText>(R.id.phone)!!.setText("+7 (999) 000-00-01")
        auth.findViewById<View>(R.id.confirm)!!.performClick()

        // The code the backend sent (the SMS the user reads) signs the client in.
        val confirm = waitFor { find<ConfirmCodeFragment>(activity.supportFragmentManager)?.view }
        confirm.findViewById<EditText>(R.id.verification)!!.setText(BackendServer.sentCode("79990000001"))
        confirm.findViewById<View>(R.id.confirm)!!.performClick()
        val prefs = context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE)
        val token = waitFor { prefs.getString("auth_token", null) }
        assertEquals("79990000001", runBlocking { GzApiFactory.create(context).getClient("Bearer $token").phone })
    }
}
