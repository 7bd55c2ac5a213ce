package ru.zenvenix.ui.main.profile.main

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.catalog.di.catalogModule
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R

/** The signed-in profile: the loyalty card shows the backend's balance, and "Contact us" opens its call/write sheet. */
@RunWith(RobolectricTestRunner::class)
class ProfileContactUsAndCardTest {

    @After
    fun tearDown() = stopProfileApp()

    /** The profile tab of the signed-in user (catalogModule holds the sheet's AnalyticsTracker). */
    private fun signedInProfileTab(): NavHostFragment {
        signIn(startProfileApp(catalogModule), "79990000001")
        return openProfileTabHost()
    }

    @Test
    fun loyaltyCardShowsTheBalance() {
        val profile = signedInProfileTab().childFragmentManager.primaryNavigationFragment!!.requireView()
        val card = profile.findViewById<View>(R.id.profile_card_view)!!
        waitFor { card.findViewById<TextView>(R.id.tv_balance)!!.text.toString().takeIf { it == "350" } }
        assertFalse(card.findViewById<View>(R.id.card_login_button)!!.isShown)
    }

    @Test
    fun contactUsOpensTheSheet() {
        openProfileRow(signedInProfileTab(), R.id.lr_contact_us)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(
            sheet.context.getString(R.string.profile_contact_us_call),
            sheet.findViewById<TextView>(R.id.call_row)!!.text.toString()
        )
    }
}
