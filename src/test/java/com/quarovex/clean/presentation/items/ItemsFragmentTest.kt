package com.quarovex.clean.presentation.items

import android.app.Activity
import android.widget.EditText
import com.quarovex.clean.presentation.items.filters.FilterActivity
import com.quarovex.gorzdrav.R
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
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
class ItemsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    private fun openPainAndFever(): NavigationActivity {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        tap(root, "Каталог")
        waitFor(root) { "Medicines" in it }
        tap(root, "Medicines")
        waitFor(root) { "Pain and fever" in it }
        tap(root, "Pain and fever")
        return activity
    }

    @Test
    fun aLastGroupOfTheCatalogueOpensItsProducts() {
        val root = openPainAndFever().window.decorView

        // The group's products under the root group's name, with the sort bar once they are loaded.
        val shown = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it && "По популярности" in it }
        assertTrue(shown.toString(), shown.containsAll(listOf("Medicines", "Paracetamol 500 mg, 10 tablets")) && "Vitamin C 1000 mg, 20 effervescent tablets" !in shown)
    }

    /** Opens the list's filter screen, sets the highest price to [max], applies it and hands its answer back to the list. */
    private fun filterByMaxPrice(activity: NavigationActivity, max: String) {
        val root = activity.window.decorView
        waitFor(root) { "Tramadol 50 mg, 20 capsules" in it && "Фильтры" in it }
        tap(root, "Фильтры")

        // The filter screen gets the group's price range and edits it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, request.intent.component!!.className)
        val filters = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        waitFor(filters.window.decorView) { texts -> texts.isNotEmpty() }
        filters.findViewById<EditText>(R.id.price_max)!!.setText(max)
        filters.findViewById<android.view.View>(R.id.apply)!!.performClick()
        val result = shadowOf(filters)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun thePriceRangeChosenOnTheFilterScreenNarrowsTheProducts() {
        val activity = openPainAndFever()
        val root = activity.window.decorView
        filterByMaxPrice(activity, "100")
        val shown = waitFor(root) { "Paracetamol 500 mg, 10 tablets" in it && "Tramadol 50 mg, 20 capsules" !in it }
        assertTrue(shown.toString(), "Ibuprofen 200 mg, 20 tablets" in shown && "Ibuprofen syrup for children 100 ml" !in shown)
    }

    @Test
    fun filtersThatLeaveNoProductsCanBeResetFromTheList() {
        val activity = openPainAndFever()
        val root = activity.window.decorView
        filterByMaxPrice(activity, "1")

        // Nothing costs that little: the list offers to reset the filters, and the reset brings the products back.
        waitFor(root) { "Сбросить фильтры" in it && "Tramadol 50 mg, 20 capsules" !in it }
        tap(root, "Сбросить фильтры")
        waitFor(root) { "Tramadol 50 mg, 20 capsules" in it && "Сбросить фильтры" !in it }
    }
}
