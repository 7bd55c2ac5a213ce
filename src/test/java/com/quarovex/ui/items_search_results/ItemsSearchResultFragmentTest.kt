package com.quarovex.ui.items_search_results

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import backend.BackendServer
import androidx.appcompat.app.AlertDialog
import com.quarovex.find
import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.items_search.ItemsSearchFragment
import org.robolectric.shadows.ShadowDialog
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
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
class ItemsSearchResultFragmentTest {

    @After
    fun tearDown() = stopBackend()

    private fun search(query: String): NavigationActivity {
        val activity = openMainScreen()
        waitFor(activity.window.decorView) { "Каталог" in it }
        activity.findViewById<EditText>(R.id.search)!!.performClick()
        val field = waitFor { activity.findViewById<EditText>(R.id.searchView) }
        field.setText(query)
        shadowOf(Looper.getMainLooper()).idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity
    }

    @Test
    fun aSearchedQueryOpensTheProductsWhoseNameHoldsIt() {
        val activity = search("ibu")
        val root = activity.window.decorView

        // The results screen searches the query it was opened with and lists what the backend found.
        val fragment = waitFor { find<ItemsSearchResultFragment>(activity.supportFragmentManager) }
        val shown = waitFor(root) { "Ibuprofen 200 mg, 20 tablets" in it }
        assertTrue(shown.toString(), "Ibuprofen syrup for children 100 ml" in shown && "Paracetamol 500 mg, 10 tablets" !in shown)
        assertEquals("ibu", fragment.requireView().findViewById<EditText>(R.id.search)!!.text.toString())
    }

    @Test
    fun aSearchThatFindsNothingOffersTheFeedbackFormWhichSendsTheComment() {
        val activity = search("zzz")
        val root = activity.window.decorView
        waitFor(root) { "По запросу «zzz» ничего не найдено. Расскажите, что вы искали" in it }
        activity.findViewById<EditText>(R.id.feedback_comment)!!.setText("aspirin cardio")
        tap(root, "Отправить")

        // The backend keeps the feedback; the thanks dialog leads back to the search screen.
        waitFor { BackendServer.searchFeedback().singleOrNull()?.takeIf { it.contains("aspirin cardio") } }
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { find<ItemsSearchFragment>(activity.supportFragmentManager)?.takeIf { it.isResumed } }
    }
}
