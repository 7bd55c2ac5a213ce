/*
 * The home screen of the medication-reminder section. It sets up a toolbar whose close action is a
 * SelneRexHomeAction and a create button that invokes another one, then reports the screen to two
 * trackers. The ConfigSource overrides return a fixed screen and section, and those values feed
 * the tracking calls.
 */
package ru.zenvenix.ui.main.medical_reminder

import analytics.ecommerce.ScreenTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.net.ConfigSource
import app.sheet.OrderSection
import app.sheet.Screen2
import androidx.navigation.fragment.findNavController
import app.selnerex.SelneRexHomeAction
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import reminder.SelneRexNavigator
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentSelneRexHomeBinding
import systembars.setStatusBarColor
import app.ui.toolbar.ToolbarModel
import analytics.galvenor.GalvenorTracker
import app.state4.ResourceText
import uikit.setClickListenerWithDelay

internal class SelneRexHomeFragment :
    Fragment(R.layout.fragment_medical_reminder_home), ConfigSource {

    override fun getConfig(): Screen2 = Screen2.PROFILE_MEDICINE_CALENDER

    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    /**
     * The binding is bound to the fragment's view, so it is only usable between onViewCreated and
     * view destruction.
     */
    private val viewBinding: FragmentSelneRexHomeBinding by viewBinding(FragmentSelneRexHomeBinding::bind)

    /** The section's router (Koin), over this screen's NavController. */
    @JvmField
    val lazyHolder: Lazy<SelneRexNavigator> = lazy { get<SelneRexNavigator> { parametersOf(findNavController()) } }
    private val analytics: ScreenTracker by inject()
    private val galvenor: GalvenorTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor()

        // The close action and the create button both use SelneRexHomeAction on this fragment,
        // differing only in the code passed, 0 or 1.
        viewBinding.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.medical_reminder_home_screen_title),
                closeAction = SelneRexHomeAction(this, 0)
            )
        )

        // The 300 ms delay matches the other click handlers in this section.
        viewBinding.btnCreate.setClickListenerWithDelay(300L) {
            SelneRexHomeAction(this, 1).invoke()
        }

        // Tracking runs on every onViewCreated, including when the view is rebuilt after returning
        // from the back stack. The route comes from the fixed PROFILE_MEDICINE_CALENDER config.
        analytics.trackScreen(getConfig().route, "")
        // The name of the MEDICATION_REMINDER section is sent as the product view.
        galvenor.trackViewProduct(getUserSession().name)
    }

}
