package ru.zenvenix.ui.main.addresses.search

import addresses.search.ui.AddressSearchFragmentArgs
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.inputmethod.ToolbarInputMethod
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchParams
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult

/**
 * Program A's address search: typed text becomes the backend's suggestions (mobile/v1/address/suggestions); the
 * chosen one goes back to the opener as the fragment result "AddressSearchResult" and the screen closes. The test
 * navigates to it as its openers' actions do (store selection, the delivery map).
 */
class AddressSearchFragmentTest : AppStartedTest() {

    @Test
    fun typedTextShowsSuggestionsAndTheChosenOneGoesBackToTheOpener() {
        AppBackend.listenAtAppsUrl()
        UiUtils.enabled = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity.window.decorView) { it.contains(activity.getString(R.string.delivery)) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        var chosen: AddressSearchResult? = null
        host.childFragmentManager.setFragmentResultListener("AddressSearchResult", activity) { _, bundle ->
            @Suppress("DEPRECATION")
            chosen = bundle.getParcelable("ResultModel")
        }
        val args = AddressSearchFragmentArgs.Builder(AddressSearchParams(ToolbarInputMethod("Address"))).build()
        activity.controller.navigate(R.id.address_search_screen, args.toBundle())

        chooseAddress(activity, "tverskaya", "Moscow, Tverskaya st. 7")

        val result = waitFor { chosen }
        assertEquals("Tverskaya st. 7", result.street)
        assertEquals("Moscow", result.city)
        waitFor { activity.controller.currentDestination?.id?.takeIf { it != R.id.address_search_screen } }
        assertEquals(null, find<AddressSearchFragment>(activity.supportFragmentManager)?.takeIf(Fragment::isAdded))
    }

    @Test
    fun textClearedBeforeTheSearchStartsShowsNoSuggestions() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity.window.decorView) { it.contains(activity.getString(R.string.delivery)) }
        val args = AddressSearchFragmentArgs.Builder(AddressSearchParams(ToolbarInputMethod("Address"))).build()
        activity.controller.navigate(R.id.address_search_screen, args.toBundle())
        val search = waitFor { find<AddressSearchFragment>(activity.supportFragmentManager)?.view }
        val input = search.findViewById<EditText>(R.id.toolbar_input)!!
        input.setText("tverskaya")
        input.setText("")
        // Past the view model's 500 ms wait, then time enough for the backend to answer a search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val shown = (1..20).flatMap { Thread.sleep(100); waitFor(search) { true } }
        assertEquals(false, "Moscow, Tverskaya st. 7" in shown)
    }
}

/** Types [query] into the open address search, waits for the backend's suggestion [choice] and taps it. */
internal fun chooseAddress(activity: FragmentActivity, query: String, choice: String) {
    val search = waitFor { find<AddressSearchFragment>(activity.supportFragmentManager)?.view }
    search.findViewById<EditText>(R.id.toolbar_input)!!.setText(query)
    // The view model waits 500 ms after the last keystroke before it asks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    waitFor(search) { it.contains(choice) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    tap(search, choice)
}
