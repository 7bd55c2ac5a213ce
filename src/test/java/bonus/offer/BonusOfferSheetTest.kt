package bonus.offer

import android.view.View
import app.dialogs.BonusProgramOfferDialog
import app.dialogs.DialogQueue
import app.rating.UpdateAppDialogFragment
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.tap
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import ru.zenvenix.ui.main.profile.main.signIn

/**
 * The bonus programme offer sheet opens from its queue entry (BonusProgramOfferDialog, as MainActivity's post-login
 * flow would enqueue it after loading the offer; the first commit's flow stops before that): it shows the offer's
 * privileges and its sign-in button, which closes it and opens sign-in.
 */
class BonusOfferSheetTest : AppStartedTest() {

    @Test
    fun queuedOfferShowsThePrivilegesAndItsButtonOpensSignIn() {
        val base = AppBackend.listenAtAppsUrl()
        signIn(base, "+79990007711")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The offer as runPostLoginFlow loads it (mobile/v1/me/loyalty/club).
        assertNotNull(runBlocking { activity.get<BonusOfferLoader>().loadBonusOffer() })
        activity.scope.get<DialogQueue>().enqueue(BonusProgramOfferDialog.INSTANCE)

        // The start's dialogs of higher priority (the optional update, the banners) are closed first.
        val sheet = waitFor {
            find<UpdateAppDialogFragment>(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.ic_close)?.performClick()
            if (find<BannersBottomSheet>(activity.supportFragmentManager)?.view != null) activity.controller.popBackStack()
            find<BonusOfferSheet>(activity.supportFragmentManager)?.takeIf { it.isShowing() }
        }
        val root = sheet.requireDialog().window!!.decorView
        waitFor(root) { activity.getString(R.string.bonus_program_offer_title_bottom_sheet) in it && activity.getString(R.string.enter) in it }
        UiUtils.enabled = true
        tap(root, activity.getString(R.string.enter))
        assertEquals(AuthActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
        waitFor { sheet.dialog?.isShowing != true }
    }
}
