package ru.zenvenix.ui.main.profile.info

import android.view.View
import android.widget.EditText
import app.network.api.MobileApi
import app.state4.UiUtils
import com.quarovex.tap
import com.quarovex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.R
import ru.zenvenix.ui.main.profile.main.openProfileTabHost
import ru.zenvenix.ui.main.profile.main.signIn
import ru.zenvenix.ui.main.profile.main.startProfileApp
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/** The profile tab's arrow opens the profile form (EDIT); a new first name saved with Done reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun editedNameIsSaved() {
        val base = startProfileApp()
        signIn(base, "79990000001")
        val host = openProfileTabHost()
        val profile = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        waitFor(profile) { "Anna Ivanova" in it }
        UiUtils.enabled = true
        profile.findViewById<View>(R.id.iv_arrow_right)!!.performClick()

        val form = waitFor { (host.childFragmentManager.primaryNavigationFragment as? ProfileInfoFragment)?.view }
        waitFor(form) { "Anna" in it }
        form.findViewById<EditText>(R.id.et_name)!!.setText("Maria")
        UiUtils.enabled = true
        tap(form, form.context.getString(R.string.done))

        val api = GlobalContext.get().get<MobileApi>()
        waitFor { runBlocking { api.getProfile().body()?.firstName }?.takeIf { it == "Maria" } }
    }
}
