package ru.zenvenix.ui.main.cart.screen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSessionRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.auth.AuthActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.ui.main.profile.main.signIn
import com.quarovex.tap
import app.state4.UiUtils
import com.quarovex.waitFor
import com.quarovex.views
import com.quarovex.find
import androidx.core.os.bundleOf
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionResult
import ru.zenvenix.ui.main.checkout.CheckoutFragment
import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment
import android.net.Uri
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import org.robolectric.RuntimeEnvironment
import app.checkout.OrderNumberCopied
import app.checkout.handleEffect
import app.mvi.EffectEvent
import ru.zenvenix.ui.jivochat.JivoChatActivity

/** Program A's cart tab: MainActivity's bottom bar opens it, and it lists the cart the backend holds for this device. */
class CartFragmentTest : AppStartedTest() {

    @Test
    fun cartTabShowsTheBackendsCart() {
        guestCart(2)

        val (activity, list) = openCartTab("178 ₽")
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("Ibuprofen 200 mg, 20 tablets"))
        // The totals row: two at 89 ₽.
        assertTrue(shown.toString(), shown.contains("178 ₽"))
        // A guest with no pharmacy chosen: the button asks for one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(list).toString(), texts(list).contains(activity.getString(R.string.cart_pickup_choose_pharmacy)))
    }

    /** A signed-in user with a pharmacy chosen: the checkout button opens checkout, which places the order and opens its payment. */
    @Test
    fun checkoutButtonOpensCheckoutWhichPlacesTheOrder() {
        val base = AppBackend.listenAtAppsUrl()
        val token = signedInCartAtPharmacy(base, "+79990004455")

        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_make_order)

        // The cart is checked (isActual), checkout opens and creates the order (mobile/v4/order); paid online (the
        // cart's pickup payment method), it goes on to the order's payment page, and the backend holds the order.
        waitFor { (activity.controller.currentDestination?.id == R.id.checkout_payment_webView_screen).takeIf { it } }
        assertEquals(R.id.checkout_screen, activity.controller.previousBackStackEntry?.destination?.id)
        val orders = get(base, "mobile/v1/orders/my", "Bearer $token")
        assertTrue(orders, orders.contains("\"cost\":89.0"))

        // The page reports the payment not done: back on checkout, its start shows the payment-failed header and the totals.
        find<PaymentWebViewFragment>(activity.supportFragmentManager)!!
            .handleUrl(Uri.parse("$base/checkout/orderConfirmation/?ordercode=A-1&paysuccess=false"))
        val shown = waitFor(checkoutRows(activity)) { activity.getString(R.string.checkout_payment_failed_please_repeat) in it }
        assertTrue(shown.toString(), shown.contains("89 ₽"))
    }

    /** The payment page reports the payment done: back on checkout, its start shows the success list. */
    @Test
    fun orderPaidOnThePaymentPageShowsTheSuccessList() {
        val base = AppBackend.listenAtAppsUrl()
        signedInCartAtPharmacy(base, "+79990004466")
        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_make_order)
        waitFor { (activity.controller.currentDestination?.id == R.id.checkout_payment_webView_screen).takeIf { it } }

        find<PaymentWebViewFragment>(activity.supportFragmentManager)!!
            .handleUrl(Uri.parse("$base/checkout/payments/v2/success?orderId=1"))
        waitFor { (activity.controller.currentDestination?.id == R.id.checkout_screen).takeIf { it } }
        val shown = waitFor(checkoutRows(activity)) { activity.getString(R.string.checkout_thanks) in it }
        assertTrue(shown.toString(), shown.any { it.startsWith("Order № A-") })
        assertTrue(shown.toString(), activity.getString(R.string.checkout_payment_failed_please_repeat) !in shown)
    }

    /** At a pharmacy that takes payment on receipt the order needs no payment: checkout shows its success list. */
    @Test
    fun orderPaidOnReceiptShowsTheSuccessList() {
        val base = AppBackend.listenAtAppsUrl()
        signedInCartAtPharmacy(base, "+79990004477", "s2")

        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_make_order)

        // Thanks, receiving method and pharmacy, the order's number and its product, the totals.
        waitFor { (activity.controller.currentDestination?.id == R.id.checkout_screen).takeIf { it } }
        val rows = checkoutRows(activity)
        val shown = waitFor(rows) { it.any { text -> text.startsWith("Order № A-") } }
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.checkout_thanks),
            activity.getString(R.string.checkout_pickup), "Leninsky ave. 30", "Ibuprofen 200 mg, 20 tablets")))
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.cart_payment_at_pickup)))
        // The map row's button opens the pharmacy on a map.
        views(rows).first { it is ButtonView }.performClick()
        val map = waitFor { shadowOf(activity).nextStartedActivity }
        assertTrue(map.dataString, map.dataString!!.contains("rtext=~55.7089,37.585"))
    }

    /** The created order is reported to Galvenor (MobileApp.CreateAuthorizedOrder): its id, its product and the buyer. */
    @Test
    fun createdOrderIsReportedToGalvenor() {
        AppBackend.withGalvenorRecorder { received ->
            val base = AppBackend.listenAtAppsUrl()
            signedInCartAtPharmacy(base, "+79990004466", "s2")
            val (activity, list) = openCartTab("89 ₽")
            tapButton(activity, list, R.string.cart_make_order)

            val report = waitFor { received.poll()?.takeIf { it.contains("operation=MobileApp.CreateAuthorizedOrder") } }
            assertTrue(report, Regex(""""gorzdravWebsiteID":"[^"]+"""").containsMatchIn(report))
            assertTrue(report, report.contains(""""gorzdravWebSite":"p1""""))
            assertTrue(report, report.contains(""""authenticationTicket":""""))
        }
    }

    /**
     * The success list's totals info button opens the support chat (CheckoutResult → OpenChat → the chat activity). The
     * copied order number's notice shows in MainActivity's snackbar (the view model posts it on API 32 and below only).
     */
    @Test
    fun successListsInfoButtonOpensTheChat() {
        val base = AppBackend.listenAtAppsUrl()
        signedInCartAtPharmacy(base, "+79990004499", "s2")
        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_make_order)
        val rows = checkoutRows(activity)
        waitFor(rows) { it.any { text -> text.startsWith("Order № A-") } }

        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        val info = waitFor { rows.findViewById<View>(R.id.iv_bonus_info)?.takeIf { it.isShown } }
        // MainActivity's start asked for the notification permission.
        shadowOf(activity).clearNextStartedActivities()
        UiUtils.enabled = true
        info.performClick()
        val chat = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(JivoChatActivity::class.java.name, chat.component?.className)

        find<CheckoutFragment>(activity.supportFragmentManager)!!.handleEffect(EffectEvent(OrderNumberCopied))
        // Checked at once: the notice's slide-in/out animation removes it when the looper runs.
        val notice = activity.getString(R.string.order_number_copied)
        assertTrue(views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == notice })
    }

    /** A guest with a pharmacy chosen: the button asks to sign in, and opens the sign-in screen. */
    @Test
    fun guestsButtonOpensSignIn() {
        val (base, installation) = guestCart(1)
        post(base, "mobile/v3/cart/my/pickup", """{"storeId":"s1"}""", "AppInstallationId", installation)

        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_enter_and_make_order)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** On delivery with no address the button asks for one and opens the address selection. */
    @Test
    fun deliveryButtonWithoutAddressOpensAddressSelection() {
        guestCart(1)

        val (activity, list) = openCartTab("89 ₽")
        UiUtils.enabled = true
        tap(list, activity.getString(R.string.cart_delivery))
        tapButton(activity, list, R.string.cart_delivery_set_address)
        waitFor { (activity.controller.currentDestination?.id == R.id.mainAddressSelectionFragment).takeIf { it } }
    }

    /**
     * On pickup with no pharmacy the button opens store selection with the cart's products: the stores list their stock. A
     * store's card opens its info sheet, whose button chooses it: the cart comes back with it as the pickup pharmacy.
     */
    @Test
    fun pickupButtonWithoutPharmacyOpensStoreSelection() {
        guestCart(1)

        val (activity, list) = openCartTab("89 ₽")
        tapButton(activity, list, R.string.cart_pickup_choose_pharmacy)
        waitFor { (activity.controller.currentDestination?.id == R.id.store_selection_screen).takeIf { it } }
        val root = activity.window.decorView
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.list_tab))
        // Each store's status line counts the cart's products it has (StoreWithItems).
        val shown = waitFor(root) { "Pharmacy No. 1" in it }
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.store_selection_status_all_available)))

        UiUtils.enabled = true
        tap(root, "Pharmacy No. 1")
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        waitFor(sheet.window!!.decorView) { "Ibuprofen 200 mg, 20 tablets" in it }
        UiUtils.enabled = true
        tap(sheet.window!!.decorView, activity.getString(R.string.store_select))
        waitFor { (activity.controller.currentDestination?.id == R.id.cart_screen).takeIf { it } }
        // The cart has the chosen pharmacy as its pickup point: it no longer asks for one, a guest is asked to sign in.
        val cart = waitFor(activity.findViewById<RecyclerView>(R.id.rv_cart)!!) { activity.getString(R.string.cart_enter_and_make_order) in it }
        assertTrue(cart.toString(), activity.getString(R.string.cart_pickup_choose_pharmacy) !in cart)
    }

    /**
     * The store selection's answer ("StoreSelectionResult", CartResultHandler kind 0): the store becomes the cart's pickup
     * point, and the cart, shown again, no longer asks for one.
     */
    @Test
    fun storeSelectionResultMakesTheStoreTheCartsPickupPoint() {
        val (base, installation) = guestCart(1)
        val (activity, list) = openCartTab("89 ₽")
        val cart = find<CartFragment>(activity.supportFragmentManager)!!
        cart.parentFragmentManager.setFragmentResult("StoreSelectionResult", bundleOf("ResultModel" to StoreSelectionResult("s1")))

        waitFor(list) { activity.getString(R.string.cart_enter_and_make_order) in it }
        val stored = URL(base + "mobile/v3/cart/my").openConnection().apply { setRequestProperty("AppInstallationId", installation) }
            .getInputStream().reader().readText()
        assertTrue(stored, "\"s1\"" in stored)
    }

    /** The cart changed on the backend since the screen loaded it: isActual answers 409, the cart-changed sheet shows. */
    @Test
    fun changedCartShowsTheChangesSheet() {
        val base = AppBackend.listenAtAppsUrl()
        val token = signedInCartAtPharmacy(base, "+79990004466")
        val (activity, list) = openCartTab("89 ₽")
        post(base, "mobile/v2/cart/my", """{"productId":"p1","amount":2}""", "Authorization", "Bearer $token")

        tapButton(activity, list, R.string.cart_make_order)
        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        assertTrue(texts(sheet.window!!.decorView).contains("Корзина изменилась"))
        assertEquals(R.id.cart_screen, activity.controller.currentDestination?.id)
    }

    /**
     * A signed-in Ready cart shows the promo code row; its add button opens the promo code sheet: an unknown code shows
     * the backend's error under the field, a known one closes the sheet and the cart shows the code and the discount.
     */
    @Test
    fun promoCodeRowAppliesTheEnteredCode() {
        val base = AppBackend.listenAtAppsUrl()
        signedInCartAtPharmacy(base, "+79990004488")
        val (activity, list) = openCartTab("89 ₽")
        waitFor(list) { activity.getString(R.string.cart_promocode) in it }
        UiUtils.enabled = true
        tap(list, activity.getString(R.string.cart_promocode_add))

        val sheet = waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }
        val apply = { code: String ->
            sheet.findViewById<EditText>(R.id.et_input)!!.setText(code)
            UiUtils.enabled = true
            tap(sheet.window!!.decorView, activity.getString(R.string.filter_apply))
        }
        apply("NOPE")
        val error = sheet.findViewById<TextView>(R.id.tv_input_error)!!
        waitFor { error.text.toString().takeIf { error.isShown && "not valid" in it } }

        apply("vitamin10")
        waitFor { (!sheet.isShowing).takeIf { it } }
        // The row shows the applied code and the totals its 10 % discount.
        waitFor(list) { "VITAMIN10" in it && "80.1 ₽" in it }
    }

    /**
     * A cart card's actions: its plus changes the amount (the totals follow), its heart adds the product to the
     * favourites, its tap opens the product's details; its trash takes it out of the cart.
     */
    @Test
    fun cartCardsCounterHeartTapAndTrash() {
        val base = AppBackend.listenAtAppsUrl()
        val token = signedInCartAtPharmacy(base, "+79990004411")
        val (activity, list) = openCartTab("89 ₽")
        fun tapIn(root: View, id: Int) { UiUtils.enabled = true; views(root).first { it.id == id && it.isShown }.performClick() }

        tapIn(list, R.id.ic_plus)
        waitFor(list) { "178 ₽" in it }
        tapIn(list, R.id.ic_favorite)
        waitFor { get(base, "mobile/v2/user/me/favorites", "Bearer $token").takeIf { "\"id\":\"p1\"" in it } }
        UiUtils.enabled = true
        tap(list, "Ibuprofen 200 mg, 20 tablets")
        waitFor { (activity.controller.currentDestination?.id == R.id.product_details_screen).takeIf { it } }

        // Back on the cart (a new view): the trash empties it.
        activity.onBackPressedDispatcher.onBackPressed()
        val cart = waitFor { activity.findViewById<RecyclerView>(R.id.rv_cart)?.takeIf { "178 ₽" in texts(it) } }
        tapIn(cart, R.id.ic_trash)
        waitFor(cart) { activity.getString(R.string.cart_empty_title) in it }
    }

    /** A user with bonuses: the Ready cart's bonuses row; its switch writes them off, and the total drops by them. */
    @Test
    fun bonusesRowsSwitchWritesTheBonusesOff() {
        val base = AppBackend.listenAtAppsUrl()
        signedInCartAtPharmacy(base, "79990000001")
        val (activity, list) = openCartTab("89 ₽")
        // 30 % of 89 ₽ of the 350 on the account: the row is the one above the totals.
        waitFor(list) { activity.getString(R.string.cart_promocode) in it }
        list.scrollToPosition(list.adapter!!.itemCount - 3)
        waitFor(list) { activity.getString(R.string.cart_use_bonuses, "26") in it }
        UiUtils.enabled = true
        views(list).first { it is SwitchCompat && it.isShown }.performClick()
        waitFor(list) { "63 ₽" in it }
    }

    /**
     * A signed-in delivery cart's payment cell: its button opens the payment cards sheet over the user's saved cards; the
     * card picked there and saved comes back to the cell.
     */
    @Test
    fun paymentCellsSheetChoosesTheCartsCard() {
        val base = AppBackend.listenAtAppsUrl()
        val token = signedInCartAtPharmacy(base, "79990000001")
        post(base, "mobile/v3/cart/my/delivery", """{"address":"Москва, Тверская, 1","latitude":55.76,"longitude":37.61}""", "Authorization", "Bearer $token")
        val (activity, list) = openCartTab("89 ₽")
        UiUtils.enabled = true
        tap(list, activity.getString(R.string.cart_delivery))
        waitFor(list) { activity.getString(R.string.cart_payment) in it && activity.getString(R.string.cart_payment_new_card) in it }
        UiUtils.enabled = true
        tap(list, activity.getString(R.string.change))

        val sheet = waitFor { find<CardsBottomSheet>(activity.supportFragmentManager)?.view }
        waitFor(sheet) { "4276 38** **** 0925" in it }
        UiUtils.enabled = true
        tap(sheet, "4276 38** **** 0925")
        UiUtils.enabled = true
        tap(sheet, activity.getString(R.string.action_save))
        waitFor(list) { "4276 38** **** 0925" in it }
    }

    /** An empty cart's button goes to the catalog tab. */
    @Test
    fun emptyCartsButtonOpensTheCatalogTab() {
        AppBackend.listenAtAppsUrl()
        val (activity, list) = openCartTab(RuntimeEnvironment.getApplication().getString(R.string.cart_empty_title))
        UiUtils.enabled = true
        views(list).first { it is ButtonView }.performClick()
        waitFor { (activity.controller.currentDestination?.id == R.id.categories_screen).takeIf { it } }
        assertEquals(R.id.nav_root_categories, activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
    }

    /** Signs [phone] in and gives its cart one product at pharmacy [storeId]; returns the access token. */
    /** The backend, with this device's guest cart holding [amount] of p1; returns its URL and the installation id. */
    private fun guestCart(amount: Int): Pair<String, String> {
        val base = AppBackend.listenAtAppsUrl()
        val installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
        post(base, "mobile/v2/cart/my", """{"productId":"p1","amount":$amount}""", "AppInstallationId", installation)
        return base to installation
    }

    private fun signedInCartAtPharmacy(base: String, phone: String, storeId: String = "s1"): String {
        signIn(base, phone)
        val token = runBlocking { GlobalContext.get().get<UserSessionRepository>().getAccessToken() }!!
        post(base, "mobile/v2/cart/my", """{"productId":"p1","amount":1}""", "Authorization", "Bearer $token")
        post(base, "mobile/v3/cart/my/pickup", """{"storeId":"$storeId"}""", "Authorization", "Bearer $token")
        return token
    }

    /** Scrolls to the cart's last row, the checkout button, and taps it once it reads [text]. */
    private fun tapButton(activity: MainActivity, list: RecyclerView, text: Int) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val label = activity.getString(text)
        waitFor(list) { label in it }
        // A tap left by an earlier test can keep the shared click throttle closed (its reopening ran on that test's looper).
        UiUtils.enabled = true
        tap(list, label)
    }

    /** MainActivity on the cart tab, once the cart's list shows [total]. */
    private fun openCartTab(total: String): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_cart
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cart_screen, activity.controller.currentDestination?.id)
        // The cart is loaded when the screen starts (mobile/v3/cart/my): the product card, the totals and the checkout button show.
        val list = activity.findViewById<RecyclerView>(R.id.rv_cart)!!
        waitFor { texts(list).contains(total).takeIf { it } }
        return activity to list
    }

    private fun checkoutRows(activity: MainActivity): RecyclerView =
        waitFor { find<CheckoutFragment>(activity.supportFragmentManager)?.view }.findViewById(R.id.recycler)!!

    private fun post(base: String, path: String, json: String, header: String, value: String) {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty(header, value)
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun get(base: String, path: String, auth: String): String {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", auth)
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
