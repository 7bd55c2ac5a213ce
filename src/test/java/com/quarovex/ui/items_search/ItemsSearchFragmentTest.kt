package com.quarovex.ui.items_search

import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.quarovex.gorzdrav.R
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ItemsSearchFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theHomeSearchFieldOpensTheSearchScreenWhichSuggestsTheProductsMatchingTheTypedText() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        activity.findViewById<EditText>(R.id.search)!!.performClick()

        val field = waitFor { activity.findViewById<EditText>(R.id.searchView) }
        field.setText("ibu")
        // The query goes out after 300 ms without typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val shown = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it }
        assertTrue(shown.toString(), "Ibuprofen syrup for children 100 ml" in shown && "Paracetamol 500 mg, 10 tablets" !in shown)
    }

    @Test
    fun backFromTheResultsOfAGivenQueryStaysOnTheSearchScreen() {
        val activity = openMainScreen()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        nav.navigate(R.id.action_to_search, bundleOf("query" to "ibu"))
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.items_search_result_fragment } }

        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.items_search_fragment, nav.currentDestination?.id)
    }
}
