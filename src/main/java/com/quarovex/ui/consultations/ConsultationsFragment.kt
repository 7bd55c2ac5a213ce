/*
 * Shows the user's consultations in a list and lets them subscribe by email. A divider, the
 * consultation adapter and a state view are stacked in one ConcatAdapter. The state view shows
 * loading, empty and error states for the list, and its retry clicks ask the view model to load
 * again. Two view model streams drive the screen: consultations fill the list and the state view,
 * and subscribeResult swaps the subscribe button for a progress indicator and reports the outcome.
 * A code passed in the arguments opens the detail screen once, on resume.
 */
package com.quarovex.ui.consultations

import adapters.StateAdapter
import adapters.addAdapters
import analytics.AppLogger
import analytics.Event
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Consultation
import com.quarovex.databinding.FragmentConsultationsBinding
import com.quarovex.gorzdrav.R
import consultationlist.ConsultationAdapter
import consultationlist.ConsultationsViewModel
import decoration.SpacingItemDecoration as SpacingDecoration
import sections.DividerSection as DividerSettings
import extensions.getErrorMessage as resolve
import extensions.show
import extensions.showMessage as snackbar
import reactivecircus.flowbinding.android.view.clicks
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource

class ConsultationsFragment : BaseFragment(R.layout.fragment_consultations) {

    private val viewBinding by viewBinding(FragmentConsultationsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is injected, so injection must happen before this delegate is first read, which
     * here is in onViewCreated.
     */
    private val viewModel: ConsultationsViewModel by viewModels { viewModelFactory }
    private val adapter by lazy { ConsultationAdapter() }
    /**
     * Built lazily because getString needs an attached context; its first use is in onViewCreated.
     */
    private val emptyStateView by lazy {
        StateAdapter.ErrorStateBuilder()
            .setTitle(getString(R.string.label_empty))
            .setButtonText(getString(R.string.button_retry))
            .build()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.screen("экран_Консультации")
        // A non-empty code opens the detail screen with an empty title. Clearing the arguments
        // afterwards stops a later onResume, such as returning from the detail screen, from
        // navigating again. An empty code is ignored and stays in the arguments.
        arguments?.getString(ARG_CODE)?.let { code ->
            if (code.isNotEmpty()) {
                findNavController().navigate(
                    R.id.action_to_detail,
                    bundleOf(ARG_CODE to code, "title" to "")
                )
                arguments?.clear()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors run in the view's lifecycle scope, so they end with the view and are
        // started anew when the view is recreated.
        emptyStateView.retryClicks
            .onEach { viewModel.load() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adapter.openDetails
            .onEach { navigateToDetail(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewBinding) {
            subscribe.clicks()
                .onEach { showSubscribeDialog(viewModel.client.value.data?.email) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The order of the adapters sets the order on screen: divider first, then
            // consultations, then the state view below them.
            list.adapter = ConcatAdapter().apply {
                addAdapters(
                    DividerSettings(),
                    this@ConsultationsFragment.adapter,
                    emptyStateView
                )
            }
            list.addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_8), 1))
        }

        // Both streams are collected only while the view is at least started
        val consultations = viewModel.consultations
        val consultationsOwner = viewLifecycleOwner
        consultationsOwner.lifecycleScope.launch {
            consultations
                .flowWithLifecycle(consultationsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderConsultations(it) }
        }

        val subscribeResult = viewModel.subscribeResult
        val subscribeOwner = viewLifecycleOwner
        subscribeOwner.lifecycleScope.launch {
            subscribeResult
                .flowWithLifecycle(subscribeOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderSubscribeResult(it) }
        }
    }

    private fun renderConsultations(resource: Resource<List<Consultation>>) {
        // This runs before the status branch. A non-loading resource first hides the state view,
        // and the branches below may show it again.
        setLoadingState(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val list = resource.data
                // A null or empty list clears the adapter and shows the empty state.
                // Any other list is submitted and the state view hidden.
                adapter.submitList(list.orEmpty())
                if (list.isNullOrEmpty()) emptyStateView.show()
                emptyStateView.setVisible(list.isNullOrEmpty())
            }
            Resource.Status.ERROR -> {
                // An error while no items are shown puts the message in the state view. If items
                // are already on screen, the old list is kept and the state view hidden. A null
                // error or message shows nothing.
                if (adapter.itemCount == 0) {
                    resource.error?.resolve(requireContext())?.let { message ->
                        emptyStateView.showError(message, "Other")
                    }
                } else {
                    emptyStateView.hide()
                }
            }
            else -> Unit
        }
    }

    private fun renderSubscribeResult(resource: Resource<Unit>) {
        // Hiding the button while a subscription is in progress keeps it from being tapped again
        // until a result arrives.
        showProgress(resource.isLoading)
        when (resource.status) {
            // The snackbar helper returns a flow, which only runs once it is launched in the
            // view's scope.
            Resource.Status.SUCCESS -> requireContext()
                .snackbar(message = getString(R.string.label_subscribe_success))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            Resource.Status.ERROR -> resource.error?.show(requireContext(), category = "Other")
            else -> Unit
        }
    }

    private fun navigateToDetail(consultation: Consultation) {
        AppLogger.event(Event.OPEN_CONSULTATION.value)
        findNavController().navigate(
            R.id.action_to_detail,
            bundleOf(ARG_CODE to consultation.code, "title" to consultation.name)
        )
    }

    fun setLoadingState(active: Boolean) {
        if (active) {
            emptyStateView.showLoading()
        } else {
            emptyStateView.hide()
        }
    }

    private fun showProgress(loading: Boolean) {
        with(viewBinding) {
            subscribe.isVisible = !loading
            progress.isVisible = loading
        }
    }

    private fun showSubscribeDialog(userEmail: String?) {
        val dialog = SubscribeDialog(userEmail)
        // These collectors are scoped to the dialog, so they end when the dialog is destroyed.
        dialog.dismissRequests
            .onEach { dialog.dismiss() }
            .launchIn(dialog.lifecycleScope)

        dialog.submits
            .onEach {
                // The outcome does not come back here; it arrives through subscribeResult, which
                // onViewCreated collects.
                viewModel.subscribe(it)
                dialog.dismiss()
            }
            .launchIn(dialog.lifecycleScope)
        dialog.show(childFragmentManager, SubscribeDialog.TAG)
    }

    companion object {
        /**
         * The same key is read from the incoming arguments and written into the detail screen's
         * bundle.
         */
        private const val ARG_CODE = "code"
    }
}
