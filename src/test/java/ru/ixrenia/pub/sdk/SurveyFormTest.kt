package ru.ixrenia.pub.sdk

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import backend.BackendServer
import com.quarovex.waitFor
import feedback.ui.FeedbackBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * From MainActivity: the profile's TalkView event starts the backend's campaign 102, whose form shows as a bottom
 * sheet (its type); its pages' buttons lead through it and the answers reach the backend stand-in.
 */
class SurveyFormTest : AppStartedTest() {

    private fun buttons(view: View): List<Button> =
        if (view is Button) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun startedCampaignShowsItsBottomSheetFormAndPostsItsAnswers() {
        // IxreNia.sdk lives for the process, maybe over an earlier class's backend: set up afresh over this one's.
        IxreNia.Companion::class.java.getDeclaredField("sdk").run { isAccessible = true; set(IxreNia.Companion, null) }
        val app = RuntimeEnvironment.getApplication()
        IxreNia.setup(app, app.getString(R.string.config_sdk_key), UxFbSettings.default)
        val sdk = IxreNia.sdk!!
        waitFor { (sdk.javaClass.getMethod("getCampaigns").invoke(sdk) as Map<*, *>).takeIf { it.isNotEmpty() } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.controller.navigate(R.id.nav_profile)
        val form = waitFor { (ShadowDialog.getLatestDialog() as? FeedbackBottomSheetDialog)?.takeIf { it.isShowing } }

        waitFor { buttons(form.window!!.decorView).singleOrNull()?.takeIf { it.text == "Next" } }!!.performClick()
        waitFor { buttons(form.window!!.decorView).singleOrNull()?.takeIf { it.text == "Close" } }!!.performClick()
        val answers = waitFor { BackendServer.surveyAnswers().singleOrNull() }
        assertTrue(answers, answers.contains("\"campaignId\":102"))
        assertTrue(answers, answers.contains("\"pageId\":\"p1\"") && answers.contains("\"pageId\":\"p2\""))
        assertEquals(false, form.isShowing)
    }
}
