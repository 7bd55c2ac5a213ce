/*
 * Lets the user cancel an order with an optional comment and shows the outcome. Tapping the cancel
 * button reads the order id from the fragment arguments and the comment field, then passes both to
 * the view model. The view model's result flow is collected while the view is at least started.
 * Each result switches the loading state; success shows a toast and then pops the back stack, and
 * an error that has a cause shows a snackbar.
 */
package com.quarovex.ui.order_cancel

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AppLogger
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.CancelOrderFragmentBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Order
import resource.Resource
import ext.onClick
import ext.showErrorSnackbar
import ext.toast
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ordercancel.CancelOrderViewModel

class CancelOrderFragment : BaseFragment(R.layout.cancel_order_fragment) {

    private val viewBinding by viewBinding(CancelOrderFragmentBinding::bind)
    
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CancelOrderViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewBinding.title.text = getString(R.string.format_order_cancellation_reason, arguments?.getString("display_order_id"))

        viewBinding.cancel.onClick().onEach {
            cancelOrder()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection stops when the view falls below STARTED and resumes when it returns, so
        // results are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelResult().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { resource ->
                handleOrderResource(resource)
            }
        }
    }
    
    override fun onResume() {
        AppLogger.logEvent("экран_ОтменаЗаказа")
        super.onResume()
    }

    private fun handleOrderResource(resource: Resource<Order>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Show the confirmation, then leave the screen
                requireContext().toast(message = getString(R.string.label_order_canceled)).onEach {
                    findNavController().popBackStack()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
            Resource.Status.ERROR -> {
                resource.error?.let { it.showErrorSnackbar(requireContext(), source = "Other") }
            }
            else -> {}
        }
    }

    private fun cancelOrder() {
        // The call ends early only when there are no arguments at all; if arguments exist but lack
        // the key, getLong returns 0 and that id is sent.
        val orderId = arguments?.getLong("order_id") ?: return
        // An empty field becomes null, so no comment is sent, but a field holding only a space is
        // still sent as text.
        val comment = viewBinding.comment.text.toString().takeIf { it.isNotEmpty() }
        viewModel.cancel(orderId, comment)
    }

    fun setLoading(isLoading: Boolean) {
        // The button and the progress indicator are never shown together, so the button can't be
        // tapped while a request is loading.
        viewBinding.cancel.isVisible = !isLoading
        viewBinding.progress.isVisible = isLoading
    }

    companion object
}
