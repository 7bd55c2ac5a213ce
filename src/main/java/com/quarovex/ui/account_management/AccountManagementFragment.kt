/*
 * Screen that lets the user sign out or start account removal. Sign-out clicks pass through a
 * confirmation dialog before calling the view model. The view model's signOutResult stream then
 * drives handleResult, which switches the loading state and, on success, records analytics and
 * leaves the screen. All flows are launched in the view lifecycle scope, so they end when the view
 * is destroyed.
 */
package com.quarovex.ui.account_management

import accountmanagement.AccountManagementViewModel
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentAccountManagementBinding
import com.quarovex.gorzdrav.R
import extensions.confirmDialog
import extensions.showError
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import resource.Resource

class AccountManagementFragment : BaseFragment(R.layout.fragment_account_management) {

    /**
     * Binds to requireView(), so the binding is only usable between onViewCreated and view
     * destruction.
     */
    private val viewBinding by viewBinding { _: AccountManagementFragment ->
        FragmentAccountManagementBinding.bind(requireView())
    }

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate creates the
     * view model lazily with this factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AccountManagementViewModel by viewModels { viewModelFactory }

    /**
     * Loading state is applied for every status, so the buttons stay hidden while the request is
     * in progress. On ERROR, nothing is shown when error is null.
     */
    private fun handleResult(result: Resource<Unit>) {
        setLoading(result.isLoading)
        when (result.status) {
            Resource.Status.SUCCESS -> {
                Analytics.trackSignOut()
                findNavController().popBackStack()
            }
            Resource.Status.ERROR -> result.error?.apply {
                showError(requireContext(), category = "Other")
            }
            else -> {}
        }
    }

    /**
     * When loading is true, the progress indicator is shown and both buttons are hidden. When it
     * is false, the reverse holds.
     */
    private fun setLoading(isLoading: Boolean) {
        viewBinding.progress.isVisible = isLoading
        viewBinding.logout.isGone = isLoading
        viewBinding.removeAccount.isGone = isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign out only after the user confirms the dialog
        viewBinding.logout.clicks().flatMapLatest {
            // flatMapLatest drops a pending dialog result if logout is clicked again. filter then
            // lets only a true answer through to signOut.
            requireContext().confirmDialog(
                message = getString(R.string.message_sign_out),
                positive = R.string.button_sign_out,
                negative = R.string.button_cancel
            )
        }.filter { it }
            .onEach { viewModel.signOut() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Account removal navigates straight to its destination, with no confirmation on this
        // screen.
        viewBinding.removeAccount.clicks()
            .onEach { findNavController().navigate(AccountManagementFragmentDirections.actionRemoveAccount()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // Results are collected only while the view is at least STARTED. Collection stops when
            // the view is stopped and starts again when it returns to STARTED.
            viewModel.signOutResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleResult(it) }
        }
    }
}
