package ru.zenvenix.ui.main.about

import about.AboutClickHandler
import about.AboutProviders
import about.AboutState
import about.AboutUpdateHandler
import about.AboutViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.sheet.OrderSection
import app.sheet.Screen2
import bindingutils.ViewUtils
import app.state4.ResourceText
import common.onClick
import app.net.AppConfig
import app.net.ConfigSource
import databinding.FragmentAboutBinding
import factories.BindingFactory
import lambdas.FragmentLambdas
import analytics.galvenor.GalvenorTracker
import observers.ObserverAdapter
import owners.StoreOwnerProducer
import producers.ViewModelFactoryProducer
import ru.zenvenix.R
import scopes.ScopeUtils
import app.ui.toolbar.ToolbarModel
import analytics.ecommerce.ScreenTracker
import util.AppUtils
import viewmodels.ViewModelLazies

internal class AboutFragment : Fragment(R.layout.fragment_about),
                               ConfigSource
{
    override val config: Screen2 = Screen2.ABOUT_US

    override val userSession: OrderSection = OrderSection.PROFILE_ADDITIONAL

    // The run block executes at construction and only builds the lazy holder. The view model
    // itself is created on first access, which happens in onAttach.
    val viewModel: AboutViewModel by run {
        val ownerProducer = AboutProviders(this, 2)
        val scope = ScopeUtils.scopeOf(this)
        val factoryProducer = ViewModelFactoryProducer(29, ownerProducer, scope)
        ViewModelLazies.create(this, AboutViewModel::class, StoreOwnerProducer(ownerProducer, 10), factoryProducer)
    }

    private val viewBinding: FragmentAboutBinding by ViewUtils.viewBinding(this, BindingFactory(1, 8))

    private val screenTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AboutProviders(this, 0))

    private val lazyDependency by lazy(FragmentLambdas(this, 19))

    private val galvenorTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AboutProviders(this, 1))

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // This runs on every attach, before onViewCreated registers the observers, so the version
        // text is already queued when the view starts listening.
        viewModel.postEffect(
            AboutState(
                versionMessage = AppConfig.current.versionName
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
                    onBackClick = AboutClickHandler(this@AboutFragment, 0)
                )
            )

            // All three buttons take the same 300L value, so they respond to repeated taps alike.
            websiteButton.onClick(300L, AboutClickHandler(this@AboutFragment, 1))

            privacyButton.onClick(300L, AboutClickHandler(this@AboutFragment, 2))

            subscriptionButton.onClick(300L, AboutClickHandler(this@AboutFragment, 3))
        }

        // The delegate is read once here, and both observers below share this instance.
        val viewModel = viewModel

        // Both observers are bound to viewLifecycleOwner, so they detach with the view. A
        // recreated view registers fresh ones without stacking duplicates.
        viewModel.viewStateLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(8, AboutUpdateHandler(this, 0))
        )

        viewModel.effectChannel.observe(
            viewLifecycleOwner,
            ObserverAdapter(8, AboutUpdateHandler(this, 1))
        )

        // Reading these properties forces both lazies. Each cast throws if its provider returns a
        // different type.
        AppUtils.trackScreen(
            this,
            galvenorTracker as GalvenorTracker,
            screenTracker as ScreenTracker
        )
    }
}
