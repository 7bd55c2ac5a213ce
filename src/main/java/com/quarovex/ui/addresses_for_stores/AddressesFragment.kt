/*
 * A bottom-sheet dialog searches addresses as the user types, lists the results and returns the
 * one the user taps to the caller as a fragment result. Text changes go through a 500 ms debounce
 * into the view model's search, and the view model's address stream is rendered into a list
 * adapter and a placeholder adapter. Both adapters are joined in one RecyclerView. The placeholder
 * shows loading and error states, and its retry repeats the search with the current text.
 */
package com.quarovex.ui.addresses_for_stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import addresses.AddressesAdapter
import addresses.AddressesViewModel
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarovex.valueobject.Address
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.FragmentAddressesBinding
import resource.Resource
import decorations.DividerDecoration
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.editorActionEvents
import reactivecircus.flowbinding.android.widget.textChanges
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import adapters.StateAdapter as PlaceholderAdapter
import recycler.addAdapters
import extensions.getErrorMessage
import utils.hideKeyboard
import utils.setupBottomSheet
import utils.showKeyboard

/**
 * Requires viewModelFactory to be injected before viewModel is first read in onViewCreated.
 */
class AddressesFragment : BaseBottomSheetFragment() {

    private val viewBinding: FragmentAddressesBinding by viewBinding(FragmentAddressesBinding::bind)
    /**
     * Lazy because getString needs an attached context, which is available by onViewCreated, where
     * this is first used.
     */
    private val placeholder by lazy {
        PlaceholderAdapter.Builder()
            .emptyText(getString(R.string.label_empty))
            .retryText(getString(R.string.button_retry))
            .retryEnabled(true)
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<AddressesViewModel> { viewModelFactory }
    private val adapter: AddressesAdapter by lazy { AddressesAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_addresses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up the bottom sheet once it is shown
        (dialog as BottomSheetDialog?)?.setOnShowListener {
            (it as BottomSheetDialog).setupBottomSheet(requireActivity())
        }
        // Return the picked address
        adapter.itemClicks().onEach {
            // The caller must listen on ADDRESSES_REQUEST_KEY. bundleOf throws
            // IllegalArgumentException if Address is not a type a Bundle can hold.
            setFragmentResult(ADDRESSES_REQUEST_KEY, bundleOf(ADDRESSES_RESULT_KEY to it))
            // Dismissing right after sending the result means only one tap delivers an address.
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // set up views
        with(viewBinding) {
            // Retry
            placeholder.retryClicks().mapNotNull { searchView.text }
                .onEach { viewModel.search(it.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Focus the search field and show the keyboard
            searchView.requestFocus()
            this@AddressesFragment.showKeyboard()
            // Hide the keyboard on the IME search action
            searchView.editorActionEvents().filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
                .onEach { requireActivity().hideKeyboard(searchView) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // On type search
            searchView.textChanges()
                .onEach { clear.isVisible = it.isNotEmpty() }
                .debounce(500L)
                .onEach { viewModel.search(it.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The preset query is set after the text-change pipeline is launched, so it runs
            // through the same debounced search. The cursor goes to the end, so for "abc"
            // setSelection(3).
            arguments?.getString(ARG_QUERY)?.run {
                searchView.setText(this)
                searchView.setSelection(this.length)
            }
            // Clear and close buttons
            clear.clicks().onEach {
                // Clearing the text emits through textChanges, which hides the clear button at
                // once and, after the debounce, searches with an empty string.
                searchView.clearFocus()
                searchView.text.clear()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            close.clicks().onEach { dismiss() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // adapter
            addressesRecycler.adapter = ConcatAdapter().apply { addAdapters(adapter, placeholder) }
            // The decoration is given the address adapter rather than the ConcatAdapter.
            addressesRecycler.addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
                    1,
                    false,
                    false
                ).apply { setAdapter(adapter) }
            )
            // Render data states while the view is started
            val addresses = viewModel.addresses()
            // The view lifecycle owner is captured once, so the collecting coroutine and its
            // lifecycle gate belong to this view instance.
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts when it
                // is started again, so the flow is collected anew each time.
                addresses.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect { render(it) }
            }
        }
    }

    /**
     * Maps each Resource status to one UI change, and any other status does nothing.
     */
    private fun render(resource: Resource<List<Address>>) {
        when (resource.status) {
            Resource.Status.LOADING -> placeholder.showLoading()
            // On success only the list is updated, and the placeholder is not touched here.
            Resource.Status.SUCCESS -> adapter.setItems(resource.data)
            // If the error or its resolved message is null, no error is shown.
            Resource.Status.ERROR -> resource.error
                ?.getErrorMessage(requireContext())
                ?.let { placeholder.showError(it, "Other") }
            else -> {
            }
        }
    }

    companion object {
        /**
         * The query is stored in the arguments so it survives fragment recreation and is read back
         * in onViewCreated.
         */
        fun newInstance(query: String) =
            AddressesFragment().apply {
                arguments = bundleOf(ARG_QUERY to query)
            }

        val TAG = AddressesFragment::class.simpleName
    }
}

/**
 * Private to this file, so only newInstance and onViewCreated use this key.
 */
private const val ARG_QUERY = "arg_query"
const val ADDRESSES_REQUEST_KEY = "addresses_request_key"
const val ADDRESSES_RESULT_KEY = "addresses_result_key"
