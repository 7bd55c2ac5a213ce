package ru.ixrenia.pub.sdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import backend.BackendServer
import com.quarovex.waitFor
import feedback.ui.FeedbackBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * From MainActivity: the profile's TalkView event starts the backend's campaign 102, whose form shows as a bottom
 * sheet (its type). Its first page asks a required rating, a comment and a choice: Next with the rating left empty
 * is refused by the form's own check (the page stays and shows the rating's warning); rated, the pages lead through
 * and the answers reach the backend stand-in.
 */
class SurveyFormTest : AppStartedTest() {

    private fun views(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

    private fun shown(root: View): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return views(root).filter { it.isShown }
    }

    private fun tap(root: View, text: String) =
        waitFor { shown(root).filterIsInstance<Button>().singleOrNull { it.text == text } }!!.performClick()

    @Test
    fun startedCampaignsFormRefusesAnEmptyRequiredFieldAndPostsItsAnswers() {
        // IxreNia.sdk lives for the process, maybe over an earlier class's backend: set up afresh over this one's.
        IxreNia.Companion::class.java.getDeclaredField("sdk").run { isAccessible = true; set(IxreNia.Companion, null) }
        val app = RuntimeEnvironment.getApplication()
        IxreNia.setup(app, app.getString(R.string.config_sdk_key), UxFbSettings.default)
        val sdk = IxreNia.sdk!!
        waitFor { (sdk.javaClass.getMethod("getCampaigns").invoke(sdk) as Map<*, *>).takeIf { it.isNotEmpty() } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.controller.navigate(R.id.nav_profile)
        val form = waitFor { (ShadowDialog.getLatestDialog() as? FeedbackBottomSheetDialog)?.takeIf { it.isShowing } }
        val root = form.window!!.decorView

        shown(root).filterIsInstance<EditText>().single().setText("Answer sooner")
        shown(root).filterIsInstance<TextView>().single { it.text == "In a search" }.let { option ->
            generateSequence(option as View) { it.parent as? View }.first { it.isClickable }.performClick()
        }
        tap(root, "Next")
        val texts = shown(root).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Please rate us" in texts && "Next" in texts)

        // The user drags the rating's thumb under its "4".
        val seekBar = shown(root).filterIsInstance<SeekBar>().single()
        val four = shown(root).filterIsInstance<TextView>().single { it.text == "4" }
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = four.left + four.width / 2
        drag.onProgressChanged(seekBar, seekBar.progress, true)
        drag.onStopTrackingTouch(seekBar)
        tap(root, "Next")
        tap(root, "Close")

        val answers = waitFor { BackendServer.surveyAnswers().singleOrNull() }
        assertTrue(answers, answers.contains("\"campaignId\":102") && answers.contains("\"pageId\":\"p2\""))
        val fields = listOf("\"fieldId\":\"f1\",\"type\":\"rating\",\"value\":4", "\"value\":\"Answer sooner\"", "\"value\":\"o2\"")
        for (field in fields) assertTrue(answers, answers.contains(field))
        assertEquals(false, form.isShowing)
    }
}
