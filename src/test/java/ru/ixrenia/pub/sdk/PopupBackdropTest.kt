package ru.ixrenia.pub.sdk

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import com.quarovex.waitFor
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignType
import feedback.ui.ClickableLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity

/**
 * From MainActivity: a started popup campaign's form (PopupFormDialog) puts a blurred capture of the current window
 * under the settings' blackout colour behind itself.
 */
class PopupBackdropTest : AppStartedTest() {

    @Test
    fun popupFormShowsTheBlurredWindowUnderItsBlackout() {
        IxreNia.Companion::class.java.getDeclaredField("sdk").run { isAccessible = true; set(IxreNia.Companion, null) }
        val app = RuntimeEnvironment.getApplication()
        val settings = UxFbSettings.default.apply {
            popupUiBlackoutColor = UxFbColor.fromInt(Color.BLACK)
            popupUiBlackoutOpacity = 40
            popupUiBlackoutBlur = 6
        }
        IxreNia.setup(app, app.getString(R.string.config_sdk_key), settings)
        val sdk = IxreNia.sdk!!
        val forms = waitFor { (sdk.javaClass.getMethod("getForms").invoke(sdk) as MutableMap<Int, Campaign>).takeIf { it.isNotEmpty() } }
        // The backend's campaigns are bottom sheets: the same pages as a popup campaign of an event of its own.
        val sheet = forms.values.first()
        forms[201] = Campaign::class.java.declaredConstructors.single { it.parameterCount == 5 }
            .newInstance(201, CampaignType.POPUP, sheet.pages, null, null) as Campaign
        (sdk.javaClass.getMethod("getCampaigns").invoke(sdk) as MutableMap<String, Int>)["Backdrop"] = 201

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sdk.startCampaign("Backdrop")
        val form = waitFor { (ShadowDialog.getLatestDialog() as? ClickableLambda)?.takeIf { it.isShowing } }
        val backdrop = waitFor { form.window!!.decorView.background as? LayerDrawable }

        val capture = (backdrop.getDrawable(0) as BitmapDrawable).bitmap
        assertEquals(activity.window.decorView.width, capture.width)
        assertNotEquals(0, capture.height)
        assertEquals(Color.argb(102, 0, 0, 0), (backdrop.getDrawable(1) as ColorDrawable).color)
    }
}
