/*
 * Shows the About screen. onAttach seeds the view model with the current version name.
 * onViewCreated then sets up the toolbar and three debounced buttons, observes the view model for
 * the view's lifetime and reports the screen to two trackers. Clicks and updates go to
 * AboutClickHandler and AboutUpdateHandler instances, each built with this fragment and an integer
 * selector.
 */
package ru.zenvenix.ui.main.about

import about.AboutClickHandler
import about.AboutFragmentProvider
import about.AboutState
import about.AboutUpdateHandler
import about.AboutViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.sheet.OrderSection
import app.sheet.Screen2
import by.kirich1409.viewbindingdelegate.viewBinding
import app.state4.ResourceText
import uikit.setClickListenerWithDelay
import app.net.AppConfig
import app.net.ConfigSource
import databinding.FragmentAboutBinding
import analytics.galvenor.GalvenorTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import app.ui.toolbar.ToolbarModel
import analytics.ecommerce.ScreenTracker
import analytics.ScreenTracking

internal class AboutFragment : Fragment(R.layout.fragment_about),
                               ConfigSource
{
    override fun getConfig(): Screen2 = Screen2.ABOUT_US

    override fun getUserSession(): OrderSection = OrderSection.PROFILE_ADDITIONAL

    // The view model is created on first access, which happens in onAttach.
    val viewModel: AboutViewModel by viewModel()

    val viewBinding: FragmentAboutBinding by viewBinding(FragmentAboutBinding::bind)

    // Both trackers come from AboutFragmentProvider with a different selector (1 here, 0 below),
    // and SYNCHRONIZED builds each one only once.
    val screenTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AboutFragmentProvider(this, 1))

    val navigator by lazy { findNavController() }

    val galvenorTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AboutFragmentProvider(this, 0))

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // This runs before any view exists, so the state holding the version name is set before
        // onViewCreated starts observing.
        viewModel.setViewState(
            AboutState(
                AppConfig.current.versionName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            toolbar.setup(
                ToolbarModel(
                    title = ResourceText(R.string.about_the_application),
                    closeAction = AboutClickHandler(this@AboutFragment, 0)
                )
            )

            // Each button ignores repeat taps within 300 ms, and a new handler is built for every
            // tap.
            websiteButton.setClickListenerWithDelay(300L) { AboutClickHandler(this@AboutFragment, 1).invoke() }

            privacyButton.setClickListenerWithDelay(300L) { AboutClickHandler(this@AboutFragment, 2).invoke() }

            subscriptionButton.setClickListenerWithDelay(300L) { AboutClickHandler(this@AboutFragment, 3).invoke() }
        }

        val viewModel = viewModel

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.viewStateLiveData.observe(
            viewLifecycleOwner,
            Observer { AboutUpdateHandler(this, 0).invoke(it) }
        )

        viewModel.effectChannel.observe(
            viewLifecycleOwner,
            Observer { AboutUpdateHandler(this, 1).invoke(it) }
        )

        // Reading the two lazy trackers here creates them, and the casts require the providers to
        // yield these tracker types.
        ScreenTracking.trackScreen(
            this,
            screenTracker as ScreenTracker,
            galvenorTracker as GalvenorTracker
        )
    }
}
