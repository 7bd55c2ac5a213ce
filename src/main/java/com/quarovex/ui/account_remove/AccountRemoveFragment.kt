/*
 * Screen for confirming account removal. A tap on remove asks the view model to remove the
 * account, and a tap on cancel pops back. The view model's removeState flow is collected while the
 * view is at least STARTED. Each emitted Resource toggles the loading UI, then either navigates
 * away on success or shows an error dialog. While loading, both buttons are hidden, so neither can
 * be tapped during a request.
 */
package com.quarovex.ui.account_remove

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import bn.AccountRemoveViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FragmentAccountRemoveBinding
import com.quarovex.gorzdrav.R
import ip.showErrorAsDialog
import javax.inject.Inject
import base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.Analytics
import reactivecircus.flowbinding.android.view.clicks
import resource.Resource

class AccountRemoveFragment : BaseFragment(R.layout.fragment_account_remove) {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The delegate is lazy, so viewModelFactory must be injected before viewModel is first read in
   * onViewCreated.
   */
  private val viewModel by viewModels<AccountRemoveViewModel> { viewModelFactory }
  private val viewBinding by viewBinding(FragmentAccountRemoveBinding::bind)

  private fun handleResource(resource: Resource<Unit>) {
    // This runs before the status check, so any non-loading status brings the buttons back.
    setLoading(resource.isLoading)
    when (resource.status) {
      Resource.Status.SUCCESS -> {
        Analytics.onAccountRemoved()
        // Passing false as inclusive keeps menuFragment on the stack as the visible destination.
        findNavController().popBackStack(R.id.menuFragment, false)
      }
      Resource.Status.ERROR -> {
        // A null error shows nothing.
        resource.error?.showErrorAsDialog(requireContext(), source = "Other")
      }
      else -> {}
    }
  }

  private fun setLoading(isLoading: Boolean) {
    viewBinding.progress.isVisible = isLoading
    viewBinding.remove.isVisible = !isLoading
    viewBinding.cancel.isVisible = !isLoading
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding.remove.clicks().onEach {
      viewModel.removeAccount()
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    viewBinding.cancel.clicks().onEach {
      findNavController().popBackStack()
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops when the view drops below STARTED and resumes when it becomes STARTED
      // again.
      viewModel.removeState.flowWithLifecycle(
        viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED
      ).collect {
        handleResource(it)
      }
    }
  }
}
