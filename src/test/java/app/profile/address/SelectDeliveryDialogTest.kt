package app.profile.address

import android.view.View
import android.widget.TextView
import app.dialogs.DialogQueue
import app.dialogs.ShippingMethodDialog
import app.rating.UpdateAppDialogFragment
import app.state4.UiUtils
import com.quarovex.find
import com.quarovex.views
import com.quarovex.waitFor
import onboarding2.OnboardingStepView
import org.junit.Test
import org.robolectric.Robolectric
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.banners.BannersBottomSheet

/**
 * The select-delivery dialog opens from its queue entry (ShippingMethodDialog): it shows the region (the region row), and its pickup
 * button opens the address selection for pickup.
 */
class SelectDeliveryDialogTest : AppStartedTest() {

    @Test
    fun queuedDialogShowsTheRegionAndItsPickupButtonOpensTheAddressSelection() {
        AppBackend.listenAtAppsUrl()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.scope.get<DialogQueue>().enqueue(ShippingMethodDialog.INSTANCE)

        // The start's dialogs of higher priority (the optional update, the banners) and home's onboarding hints are closed first.
        val dialog = waitFor {
            views(activity.window.decorView).filterIsInstance<OnboardingStepView>().singleOrNull()?.let { UiUtils.enabled = true; it.binding.closeImage.performClick() }
            find<UpdateAppDialogFragment>(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.ic_close)?.performClick()
            if (find<BannersBottomSheet>(activity.supportFragmentManager)?.view != null) activity.controller.popBackStack()
            find<SelectDeliveryDialog>(activity.supportFragmentManager)?.takeIf { it.isShowing() }
        }
        val root = dialog.requireView()
        waitFor { root.findViewById<TextView>(R.id.location_region)!!.text.takeIf { it.isNotEmpty() } }

        UiUtils.enabled = true
        root.findViewById<View>(R.id.btn_pickup_dialog)!!.performClick()
        waitFor { (activity.controller.currentDestination?.id == R.id.mainAddressSelectionFragment).takeIf { it } }
        waitFor { dialog.dialog?.isShowing != true }
        controller.pause().stop().destroy()
    }
}
