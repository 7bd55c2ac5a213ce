package ru.zenvenix.ui.main.home

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.session.UserSessionRepository
import app.state4.UiUtils
import app.rating.UpdateAppDialogFragment
import banners.BonusStateFlowSource
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.views
import java.net.URL
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.android.ext.android.get
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.search.CatalogSearchFragment

/**
 * Home's start dialogs: MainActivity refreshes BonusStateFlowSource, home queues the Dialogs it posts, and the
 * banners sheet opens over home after the update dialog; once shown, its date is stored, so the next refresh finds
 * the carousel not due.
 */
class HomeStartDialogsTest : AppStartedTest() {

    @Test
    fun theBannersSheetOpensOverHomeOnce() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The version check's optional update dialog comes first; the banners sheet waits until it is closed.
        waitFor<View> { find<UpdateAppDialogFragment>(activity.supportFragmentManager)?.view }.findViewById<View>(R.id.ic_close)!!.performClick()
        waitFor { find<BannersBottomSheet>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        assertEquals(R.id.banners_screen, activity.controller.currentDestination?.id)

        activity.controller.popBackStack()
        waitFor { activity.controller.currentDestination?.id?.takeIf { it == R.id.home_screen } }
        // A later start asks again: the carousel was shown within its interval, so home stays.
        runBlocking { activity.get<BonusStateFlowSource>().refresh(null) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home_screen, activity.controller.currentDestination?.id)
    }

    /** The toolbar's search field opens the catalog search (search_nav_graph), whose search opens the results. */
    @Test
    fun toolbarSearchOpensTheSearchAndItsResults() {
        AppBackend.listenAtAppsUrl()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started.get()
        waitFor(activity.window.decorView) { "Popular" in it }
        UiUtils.enabled = true
        activity.findViewById<View>(R.id.editText_search)!!.performClick()
        val search = waitFor { find<CatalogSearchFragment>(activity.supportFragmentManager)?.view }
        // The suggestions follow the typed text after a pause; the matching category opens its products.
        search.findViewById<EditText>(R.id.query_edit)!!.setText("vit")
        waitFor { ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS); waitFor(search) { true }.takeIf { "Vitamins" in it } }
        UiUtils.enabled = true
        tap(search, "Vitamins")
        val results = waitFor { find<CatalogFragment>(activity.supportFragmentManager)?.view }
        waitFor(results) { texts -> texts.any { it.startsWith("Vitamin C 1000 mg") } }

        // The app closes with the update dialog still open: the dialog reports its dismissal to the queue.
        assertNotNull(find<UpdateAppDialogFragment>(activity.supportFragmentManager))
        started.pause().stop().destroy()
    }

    /** A popular product's card shows its discount, hit label and bonuses; its "to cart" button puts the product in the cart. */
    @Test
    fun popularProductCardShowsItsPriceTextsAndPutsTheProductInTheCart() {
        val base = AppBackend.listenAtAppsUrl()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = started.get().window.decorView
        waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it }
        val card = views(root).first { it.id == R.id.lay_root && it.findViewById<TextView>(R.id.tv_title)?.text == "Ibuprofen 200 mg, 20 tablets" }
        assertEquals(listOf("-19%", "-19%", "+4"), listOf(R.id.tv_discount, R.id.tv_hit, R.id.tv_bonuses).map { card.findViewById<TextView>(it)!!.text.toString() })
        UiUtils.enabled = true
        tap(card, "В корзину")
        // This device's guest cart (the app sends its installation id).
        val installation = runBlocking { GlobalContext.get().get<UserSessionRepository>().runOnIo() }
        waitFor { URL(base + "mobile/v3/cart/my").openConnection().apply { setRequestProperty("AppInstallationId", installation) }
            .getInputStream().reader().readText().takeIf { "\"id\":\"p1\"" in it && "\"totalProductsCount\":1," in it } }
        started.pause().stop().destroy()
    }
}
