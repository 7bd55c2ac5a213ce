package ru.zenvenix.ui.main.orders

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.OrderDetailsEventHandler
import app.actions.OrderNumberCopiedEffect
import app.core2.EnvironmentStorage
import app.mvi.EffectEvent
import app.session.UserSessionRepository
import backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import com.quarovex.find
import com.quarovex.views
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.ui.main.profile.main.captchaToken
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment

/** Program A's "my orders": home's button opens the list, which shows the orders the backend holds for this device. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the order details list lays out all its rows (the actions come last).
@Config(application = App::class, qualifiers = "h2000dp")
// As MainActivityStart: App's start sets up the SDKs' process-wide state (Galvenor, SID), which the native
// graphics sandbox keeps apart from the other test classes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersFragmentTest {

    companion object {
        private var base = ""

        @BeforeClass @JvmStatic
        fun startBackend() {
            base = AppBackend.startApi()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = AppBackend.stop()
    }

    private var installation = ""

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeMyOrdersShowsTheBackendsOrders() {
        val (activity, list) = openMyOrders()
        assertTrue(list.isShown)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("A-000001", "Reserved")))
        assertEquals(R.id.orders_screen, activity.controller.currentDestination?.id)
    }

    /** Tapping an order opens its details (mobile/v3/orders/{id}); cancel, once confirmed, cancels it on the backend. */
    @Test
    fun orderDetailsCancelsTheOrder() {
        val activity = openOrderDetails()
        assertTrue(texts(activity.window.decorView).contains("Order № A-000001"))
        // The pickup's shelf life (three days on the backend) as day and month.
        val until = java.text.SimpleDateFormat("d MMMM", app.date.format.DateFormatter.RU_LOCALE).format(java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L))
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.checkout_order_expire, until)))
        tapRow(activity, R.string.order_details_screen_cancel_order_button_text)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        waitForRows(activity.window.decorView) { !it.contains(activity.getString(R.string.order_details_screen_cancel_order_button_text)) }
        val orders = (URL(base + "mobile/v1/orders/my").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("AppInstallationId", installation) }.inputStream.use { String(it.readBytes()) }
        assertTrue(orders, orders.contains("CANCELED"))
    }

    /** A cancelled order shows the repeat action (CartItemsBuilder.buildOrderActions); it puts the order's products back in the cart and opens the cart tab. */
    @Test
    fun orderDetailsRepeatFillsTheCart() {
        val activity = openOrderDetails()
        tapRow(activity, R.string.order_details_screen_cancel_order_button_text)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val repeat = activity.getString(R.string.order_details_screen_extend_repeat_order_button_text)
        waitForRows(activity.window.decorView) { repeat in it }
        tapRow(activity, R.string.order_details_screen_extend_repeat_order_button_text)
        waitForRows(activity.window.decorView) { activity.controller.currentDestination?.id == R.id.cart_screen }
        assertEquals(R.id.cart_screen, activity.controller.currentDestination?.id)
        val cart = (URL(base + "mobile/v3/cart/my").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("AppInstallationId", installation) }.inputStream.use { String(it.readBytes()) }
        assertTrue(cart, cart.contains("\"p1\""))
    }

    /** An unpaid online order's pay action opens the payment web view on the order's link; the shop's thank-you page closes it. */
    @Test
    fun orderDetailsPayOpensThePaymentPage() {
        val activity = openOrderDetails()
        tapRow(activity, R.string.order_details_screen_pay_order_button_text)
        // The payment link comes from mobile/v1/orders/{id}/pay first.
        waitForRows(activity.window.decorView) { activity.controller.currentDestination?.id == R.id.payment_webView_screen }
        assertEquals(R.id.payment_webView_screen, activity.controller.currentDestination?.id)
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as PaymentWebViewFragment
        assertTrue(page.handleUrl(Uri.parse(base + "thanks-for-order")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.order_details_screen, activity.controller.currentDestination?.id)
    }

    /** Signed in with an active order, home lists it (HomeScreenMapper's orders row); tapping it opens its details. */
    @Test
    fun homeActiveOrderRowOpensItsDetails() {
        base = AppBackend.listenAtAppsUrl()
        installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
        post("mobile/v2/auth/phone/send_confirmation", """{"phone":"79990000002"}""", installation, captcha = captchaToken(base + "captcha/webview?invisible=true"))
        val confirmed = post("mobile/v1/auth/phone/confirm", """{"phone":"79990000002","code":"${BackendServer.sentCode("79990000002")}"}""", installation)
        val token = com.google.gson.JsonParser.parseString(confirmed).asJsonObject["access_token"].asString
        runBlocking { GlobalContext.get().get<UserSessionRepository>().saveAccessToken(token) }
        post("mobile/v2/cart/my", """{"productId":"p1","amount":1}""", installation, token)
        post("mobile/v3/cart/my/pickup", """{"storeId":"s1"}""", installation, token)
        post("mobile/v4/order", """{"payment":{"method":"ONLINE"}}""", installation, token)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.findViewById<RecyclerView>(R.id.rv_home_content)!!
        waitForRows(home) { rows -> rows.any { it.startsWith("A-") } }
        val number = texts(home).first { it.startsWith("A-") }
        generateSequence(findText(home, number)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.order_details_screen, activity.controller.currentDestination?.id)
        assertTrue(waitForRows(activity.window.decorView) { "Order № $number" in it }.contains("Order № $number"))
        // The number's copy notice (posted up to Android 12L; the tests run 35), checked before the looper animates it away.
        OrderDetailsEventHandler(find<OrderDetailsFragment>(activity.supportFragmentManager)!!, 1)(EffectEvent(OrderNumberCopiedEffect))
        assertTrue(views(activity.window.decorView).any { it is TextView && it.isShown && it.text == activity.getString(R.string.order_number_copied) })
    }

    /** "My orders" → tap the order → its details, once its rows (with the cancel action) are shown. */
    private fun openOrderDetails(): MainActivity {
        val (activity, list) = openMyOrders()
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.order_details_screen, activity.controller.currentDestination?.id)
        waitForRows(activity.window.decorView) { it.contains(activity.getString(R.string.order_details_screen_cancel_order_button_text)) }
        return activity
    }

    private fun tapRow(activity: MainActivity, text: Int) {
        val row = findText(activity.window.decorView, activity.getString(text))!!
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Places an order from this installation, then opens "my orders" from home and waits for its first row. */
    private fun openMyOrders(): Pair<MainActivity, RecyclerView> {
        // The API's URL is kept once per process (EnvironmentStorage.PROD_ENVIRONMENT, from the first App of this
        // JVM): the backend listens there.
        base = AppBackend.listenAtAppsUrl()
        // An order placed from this installation (the backend keys a guest's orders by AppInstallationId).
        installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
        post("mobile/v2/cart/my", """{"productId":"p1","amount":2}""", installation)
        post("mobile/v3/cart/my/pickup", """{"storeId":"s1"}""", installation)
        post("mobile/v4/order", """{"payment":{"method":"ONLINE"}}""", installation)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.cv_orders)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
        waitForRows(list) { list.childCount > 0 }
        return activity to list
    }

    private fun waitForRows(view: View, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(texts(view)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return texts(view)
    }

    private fun findText(view: View, text: String): View? =
        views(view).firstOrNull { it is TextView && it.text.toString() == text }

    private fun post(path: String, json: String, installation: String, token: String? = null, captcha: String? = null): String {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("AppInstallationId", installation)
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        if (captcha != null) connection.setRequestProperty("X-Captcha-Token", captcha)
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(path, 200, connection.responseCode)
        return connection.inputStream.use { String(it.readBytes()) }
    }

    private fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString() }
}
