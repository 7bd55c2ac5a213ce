package feedback.ui

import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import app.core2.SdkHolder
import com.google.gson.Gson
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.shared.sdk.api.network.entities.Field
import feedback.shared.sdk.api.network.entities.FieldType
import injection.AppComponent2
import javax.inject.Provider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ixrenia.pub.sdk.UxFbTheme
import ru.ixrenia.sdk.R

/** A form page's field items give their answers: a comment its text, an NPS slider the point it is let go at. */
@RunWith(RobolectricTestRunner::class)
class FormFieldItemTest {

    private fun field(id: String, type: FieldType) =
        Field(id, type, "Question $id", null, null, true, null, null, null, null, null, null)

    @Test
    fun commentAndNpsFieldsGiveTheirAnswers() {
        val app = RuntimeEnvironment.getApplication()
        // What IxreNia.setup gives the SDK before a form shows: its component and the app for its theme.
        core.uxFbComponent = core.UxFbComponent(app)
        SdkHolder.sdkComponent = AppComponent2(app, Provider { Gson() }, Provider { null }, Provider { null }, Provider { app }, Provider { null })
        val theme = ThemeProvider().also { it.theme = UxFbTheme.fromStyle(R.style.UXFBLightTheme) }
        val changed = ArrayList<String>()
        val components = fieldComponents(theme, CatalogFunc { changed += it.field.id })
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light))

        val comment = fieldItem(field("c", FieldType.COMMENT), components)!!
        val commentView = comment.createLayout(CampaignType.POPUP, inflater)!!
        commentView.findViewById<AppCompatEditText>(R.id.feedbackFormCommentEditText)!!.setText("Fine")
        assertArrayEquals(arrayOf("Fine"), comment.result().getValues())

        val nps = fieldItem(field("n", FieldType.NPS), components)!!
        val seekBar = nps.createLayout(CampaignType.POPUP, inflater)!!.findViewById<SeekBar>(R.id.feedbackFormNpsWidgetSeekBar)!!
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 73
        drag.onStopTrackingTouch(seekBar)
        // Let go at 73 the thumb snaps to 70: the answer is 7.
        assertEquals(70, seekBar.progress)
        assertArrayEquals(arrayOf("7"), nps.result().getValues())
        assertEquals(listOf("c", "n"), changed)
    }
}
