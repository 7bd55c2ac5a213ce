package ru.zenvenix.ui.main.cart.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSessionRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.ui.main.MainActivity

/** Program A's cart tab: MainActivity's bottom bar opens it, and it lists the cart the backend holds for this device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
// As MainActivityStart: App's start sets up the SDKs' process-wide state, which the native graphics sandbox keeps
// apart from the other test classes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppBackend.start()

        @AfterClass @JvmStatic
        fun stopBackend() = AppBackend.stop()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun cartTabShowsTheBackendsCart() {
        val base = AppBackend.listenAtAppsUrl()
        val installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
        val connection = URL(base + "mobile/v2/cart/my").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("AppInstallationId", installation)
        connection.outputStream.use { it.write("""{"productId":"p1","amount":2}""".toByteArray()) }
        assertEquals(200, connection.responseCode)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_cart
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cart_screen, activity.controller.currentDestination?.id)

        // The cart is loaded when the screen starts (mobile/v3/cart/my): the product card, the totals and the checkout button show.
        val list = activity.findViewById<RecyclerView>(R.id.rv_cart)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(list).contains("178 ₽") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("Ibuprofen 200 mg, 20 tablets"))
        // The totals row: two at 89 ₽.
        assertTrue(shown.toString(), shown.contains("178 ₽"))
        // A guest with no pharmacy chosen: the button asks for one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list).toString(), texts(list).contains(activity.getString(R.string.cart_pickup_choose_pharmacy)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
