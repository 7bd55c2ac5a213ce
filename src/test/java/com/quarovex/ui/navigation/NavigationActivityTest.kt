package com.quarovex.ui.navigation

import android.content.Context
import android.os.Looper
import android.widget.Button
import backend.BackendServer
import com.quarovex.openMainScreen
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import androidx.navigation.fragment.NavHostFragment
import com.quarovex.api.GzApiFactory
import com.quarovex.tap
import kotlinx.coroutines.runBlocking
import com.quarovex.views
import com.quarovex.waitFor
import org.junit.After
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
class NavigationActivityTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun firstScreenIsTheHomeScreenAndBuyPutsAProductInTheCart() {
        val activity = openMainScreen()
        val root = activity.window.decorView

        // The main screen's sections come from the backend: the most popular product, the offers, the articles.
        val texts = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it && "Популярные товары" in it }
        assertTrue(texts.toString(), "Vitamins for the winter" in texts && "How to store medicines at home" in texts)
        // The banners show their pictures.
        waitFor(root) { views(root).any { it.id == com.quarovex.gorzdrav.R.id.section_banner_image && (it as android.widget.ImageView).drawable is android.graphics.drawable.BitmapDrawable } }

        val buy = views(root).filterIsInstance<Button>().first { it.isShown && it.text == "Купить" }
        buy.performClick()
        assertTrue(waitFor(root) { "В корзине: 1" in it }.isNotEmpty())
        // The product is in this device's cart on the backend.
        val api = GzApiFactory.create(activity)
        assertEquals(listOf(1), waitFor { runBlocking { api.getCart(null) }.products.map { it.quantity }.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun comingBackFromTheCatalogueShowsTheSectionsOnceAndAnOfferOpens() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Популярные товары" in it && "Каталог" in it }
        tap(root, "Каталог")
        waitFor(root) { "Medicines" in it }
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.popBackStack()

        // The main screen's sections are added anew, in place of those shown before.
        assertEquals(1, waitFor(root) { "Популярные товары" in it }.count { it == "Популярные товары" })
        tap(root, "Cold season: -15% on nasal sprays")
        waitFor(root) { "Nasal spray Xylometazoline 0.1%, 10 ml" in it }
    }

    /** The signed-in client's card stays on the home screen when reading the client again fails (no connection). */
    @Test
    fun theClientsCardStaysWhenItCannotBeReadAgain() {
        startBackend()
        val home = Robolectric.buildActivity(NavigationActivity::class.java)
        val context = home.get().applicationContext
        // Signed in with the code the backend sent.
        val token = runBlocking {
            val api = GzApiFactory.create(context)
            api.sendAuthCode(mapOf("phone" to "79990000001"))
            api.confirmAuthCode(mapOf("phone" to "79990000001", "code" to BackendServer.sentCode("79990000001"))).authToken
        }
        context.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit()
        val root = home.setup().get().window.decorView
        waitFor(root) { "Карта 2000000000015" in it }

        // Coming back to the home screen without a connection: reading the client again fails, and no promotion of a
        // card takes the card's place.
        stopBackend()
        home.pause().resume()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        waitFor(root) { "Карта 2000000000015" in it }
    }
}
