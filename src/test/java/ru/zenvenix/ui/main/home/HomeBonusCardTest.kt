package ru.zenvenix.ui.main.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.state4.UiUtils
import com.quarovex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.profile.main.signIn

/** Home's header bonus card: a signed-in user sees the backend's bonus balance, barcode and card picture; a tap opens the bonus programme. */
class HomeBonusCardTest : AppStartedTest() {

    @Test
    fun signedInUsersCardShowsTheBalanceAndPictureAndOpensTheBonusProgramme() {
        signIn(AppBackend.listenAtAppsUrl(), "79990000001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = activity.findViewById<View>(R.id.bonus_card)!!
        waitFor { card.findViewById<TextView>(R.id.tv_balance)!!.text.toString().takeIf { it == "350" } }
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.barcode_container)!!.visibility)
        assertFalse(card.findViewById<View>(R.id.login_button)!!.isShown)
        waitFor { card.findViewById<View>(R.id.cv_container)!!.background }

        UiUtils.enabled = true
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bonus_program_screen, activity.controller.currentDestination?.id)
    }

    /** A guest's card asks to sign in; signing in shows the user's card without a pull to refresh. */
    @Test
    fun signingInShowsTheUsersCard() {
        val base = AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = activity.findViewById<View>(R.id.bonus_card)!!
        waitFor { card.findViewById<View>(R.id.login_button)!!.takeIf { it.isShown } }
        signIn(base, "79990000001")
        waitFor { card.findViewById<TextView>(R.id.tv_balance)!!.text.toString().takeIf { it == "350" } }
    }
}
