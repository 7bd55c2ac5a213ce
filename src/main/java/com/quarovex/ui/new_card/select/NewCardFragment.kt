/*
 * Lets the user either bind an existing card or create a new one for the phone number passed in
 * the navigation arguments. Binding goes straight to verification. Creating calls the view model,
 * and the outcome comes back as Resource<Client> values on its resources flow. Each value updates
 * the progress indicator. Success opens card details with the returned client's phone and token,
 * and an error shows a message. Source and services from the arguments are forwarded unchanged on
 * both routes.
 */
package com.quarovex.ui.new_card.select

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ao.NewCardFragmentArgs
import ao.NewCardViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Client
import com.quarovex.databinding.FragmentNewCardBinding
import com.quarovex.gorzdrav.R
import extensions.showError
import javax.inject.Inject
import analytics.Tracker
import analytics.TrackerEvent
import base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.Analytics
import ok.AppEvent
import analytics.AppLogger
import reactivecircus.flowbinding.android.view.clicks
import resource.Resource

class NewCardFragment : BaseFragment(R.layout.fragment_new_card) {
    private val viewBinding by viewBinding(FragmentNewCardBinding::bind)
    private val args by navArgs<NewCardFragmentArgs>()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<NewCardViewModel> { viewModelFactory }

    /**
     * Runs for each emitted resource. The loading state is applied first, whatever the status.
     */
    private fun handleResource(res: Resource<Client>) {
        with(res) {
            setLoading(isLoading)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // A success with no client leaves early, so neither the analytics event nor
                    // the navigation happens.
                    val client = data ?: return@with
                    Analytics.cardAdded()
                    findNavController().navigate(
                        NewCardFragmentDirections.toCardDetails(client.phone,
                            client.authToken ?: "",
                            args.source,
                            args.services)
                    )
                }
                Resource.Status.ERROR -> {
                    // An error with no error object shows nothing.
                    val error = error ?: return@with
                    error.showError(requireContext(), category = "Other")
                }
                else -> Unit
            }
        }
    }

    fun setLoading(active: Boolean) {
        setProgress(active)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("экран_СозданиеНовойКарты")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.bindCard.clicks().onEach {
            AppLogger.logEvent(AppEvent.ChangeNumber)
            Tracker.track(TrackerEvent.click())
            findNavController().navigate(
                NewCardFragmentDirections.toVerification(
                    args.phone,
                    args.source,
                    args.services
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.newCard.clicks().onEach {
            Tracker.track(TrackerEvent.click())
            AppLogger.logEvent(AppEvent.ConfirmNewCard)
            // The result is not returned here; it arrives later through viewModel.resources.
            viewModel.createCard(args.phone)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it is started
            // again, so navigation is not attempted while the view is stopped.
            viewModel.resources
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleResource(it) }
        }
    }
}
