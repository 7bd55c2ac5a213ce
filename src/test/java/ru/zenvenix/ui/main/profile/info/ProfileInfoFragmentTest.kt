package ru.zenvenix.ui.main.profile.info

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.auth.model.PageRepository
import app.compose.ComposeHost
import app.config.defaultModules
import app.dialogs.DialogQueue
import app.network.api.MobileApi
import app.profile2.ProfileInfoState
import backend.BackendServer
import app.state4.UiUtils
import com.quarovex.tap
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.MainHost
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * The profile tab's arrow opens the profile form (EDIT); a new first name saved with Done reaches the backend and,
 * back on the tab, its header, and log-out (confirmed in its dialog) ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    private fun openForm(): Pair<androidx.fragment.app.Fragment, View> {
        // The log-out closes the form, and the banners sheet it leaves asks its activity for the dialog queue.
        val base = startProfileApp(defaultModules, module {
            scope<MainHost> { scoped { DialogQueue(getSource<MainHost>()!!.supportFragmentManager, getSource<MainHost>()!!) } }
        })
        signIn(base, "79990000001")
        val host = openProfileTabHost()
        val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor(profile) { "Anna Ivanova" in it }
        UiUtils.enabled = true
        profile.findViewById<View>(R.id.iv_arrow_right)!!.performClick()

        val form = waitFor { (host.childFragmentManager.primaryNavigationFragment as? ProfileInfoFragment)?.view }
        waitFor(form) { "Anna" in it }
        return host to form
    }

    @Test
    fun editedNameIsSaved() {
        val (host, form) = openForm()
        form.findViewById<EditText>(R.id.et_name)!!.setText("Maria")
        UiUtils.enabled = true
        tap(form, form.context.getString(R.string.done))

        val api = GlobalContext.get().get<MobileApi>()
        waitFor { runBlocking { api.getProfile().body()?.firstName }?.takeIf { it == "Maria" } }
        // The form holds the first name only; the last name stays.
        assertEquals("Ivanova", runBlocking { api.getProfile().body()?.lastName })
        // Back on the profile tab, its header shows the saved name.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor(host.requireView()) { "Maria Ivanova" in it }
    }

    /** Typing on in the name after picking a gender goes on at the end of the name, where the cursor was. */
    @Test
    fun typingGoesOnWhereTheCursorWasAfterAGenderIsPicked() {
        val (_, form) = openForm()
        val name = form.findViewById<EditText>(R.id.et_name)!!
        name.setSelection(name.length())
        name.text!!.insert(name.selectionEnd, "b")
        UiUtils.enabled = true
        form.findViewById<View>(R.id.cover_gender)!!.performClick()
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_female) != null } }
        UiUtils.enabled = true
        sheet.findViewById<View>(R.id.tv_female)!!.performClick()
        waitFor { Unit.takeIf { !sheet.isShowing } }

        name.text!!.insert(name.selectionEnd, "e")
        assertEquals("Annabe", name.text.toString())
    }

    /** After a wrong e-mail's error, the letters typed to correct it stay, in the order typed. */
    @Test
    fun emailCorrectedAfterItsErrorKeepsTheLettersTyped() {
        val (_, form) = openForm()
        val email = form.findViewById<EditText>(R.id.et_email)!!
        email.setText("anna@mail")
        UiUtils.enabled = true
        tap(form, form.context.getString(R.string.done))
        waitFor { form.findViewById<View>(R.id.tv_email_error)!!.takeIf { it.isShown } }

        email.setSelection(email.length())
        for (letter in ".ru") email.text!!.insert(email.selectionEnd, letter.toString())
        assertEquals("anna@mail.ru", email.text.toString())
    }

    /** A save that the backend never answers ends its loading. */
    @Test
    fun aFailedSaveEndsItsLoading() {
        val (host, form) = openForm()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as ProfileInfoFragment).viewModel
        BackendServer.stop()
        UiUtils.enabled = true
        tap(form, form.context.getString(R.string.done))
        assertTrue((viewModel.viewState as ProfileInfoState).isLoading)
        waitFor { Unit.takeIf { !(viewModel.viewState as ProfileInfoState).isLoading } }
    }

    /** Back leaves the form for the profile tab. */
    @Test
    fun backLeavesTheForm() {
        val (host, _) = openForm()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor { (host as NavHostFragment).navController.currentDestination?.id?.takeIf { it == R.id.profile_screen } }
    }

    @Test
    fun logOutEndsSession() {
        val (_, form) = openForm()
        UiUtils.enabled = true
        form.findViewById<View>(R.id.tv_logout)!!.performClick()
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val koin = GlobalContext.get()
        // The stored access token goes last (after the session's profile and the stored notifications).
        waitFor { Unit.takeIf { !runBlocking { koin.get<PageRepository>().hasPage() } } }
        assertNull(koin.get<ComposeHost>().state.value)
    }
}
