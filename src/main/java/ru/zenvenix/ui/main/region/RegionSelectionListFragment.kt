/*
 * Lets the user pick a region in a full-screen dialog that has a search field above a list. Every
 * edit to the field sends SearchRegion with the current text, and focusing the field sends
 * CancelVisibilityChanged(true). The list adapter, state observation and event observation each
 * get a RegionFragmentCallback built with a different integer argument. The binding is nullable:
 * it is set in onCreateView, cleared in onDestroy and dereferenced with !! during setup, so views
 * may be touched only between those calls. The cancel text and the toolbar close action both
 * dismiss the dialog.
 */
package ru.zenvenix.ui.main.region

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.state4.ResourceText
import uikit.setDebouncedOnClickListener
import app.dialogs.DialogLifecycleListener
import analytics.trackScreen
import analytics.galvenor.GalvenorTracker
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import region.selection.CancelVisibilityChanged
import region.selection.RegionFragmentCallback
import region.selection.SearchRegion
import talnetra.MultiTypeAdapter
import region.selection.RegionSelectionViewModel
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentRegionSelectionListBinding
import app.ui.toolbar.ToolbarModel
import app.net.ConfigSource

class RegionSelectionListFragment : DialogFragment(), DialogLifecycleListener, ConfigSource {
    override fun getConfig() = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD

    override val viewModel: RegionSelectionViewModel
        by viewModel()


    private val galvenorTracker: GalvenorTracker by inject()


    internal var binding: FragmentRegionSelectionListBinding? = null
    internal lateinit var regionsAdapter: MultiTypeAdapter

    /**
     * Only afterTextChanged does anything. A null Editable is sent as an empty string, so clearing
     * the field sends SearchRegion("").
     */
    internal val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            viewModel.processAction(SearchRegion(s?.toString().orEmpty()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen light no-title theme works together with onStart, which stretches the
        // dialog window to match the parent.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local val shadows the property of the same name, and also stores the new binding
        // into that property.
        val binding = FragmentRegionSelectionListBinding
            .inflate(inflater, container, false)
            .also { binding = it }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only here, so it stays set from onCreateView until the fragment
        // itself is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no layout is
        // applied. Otherwise its window is assumed to exist once started.
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews runs first because it assigns the lateinit regionsAdapter before the list
        // uses it. The watcher reacts only to text changes made after this point.
        binding!!.editTextSearch.addTextChangedListener(textWatcher)
        binding!!.editTextSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only gaining focus sends an action; losing focus sends nothing.
                viewModel.processAction(CancelVisibilityChanged(true))
            }
        }
        trackScreen(null, galvenorTracker)
    }

    private fun setupViews() {
        // regionsAdapter must be assigned here, before the list receives it below, or the lateinit
        // access throws.
        regionsAdapter = MultiTypeAdapter(RegionFragmentCallback(this, 0))
        // Taps within 300 ms of each other are debounced into one dismiss.
        binding!!.cancelTextView
            .setDebouncedOnClickListener(300L) {
                dismiss()
            }
        binding!!.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.regions_selection_screen_title_label),
                closeAction = { dismiss() },
            )
        )
        binding!!.iconClearSearch.setDebouncedOnClickListener(300L) {
            // Clearing the text goes through textWatcher, so it also sends SearchRegion("").
            binding!!.editTextSearch.setText("")
        }
        binding!!.regionsList.apply {
            // Inside apply, this refers to the RecyclerView, so the fragment is named explicitly
            // for the adapter and both callbacks.
            adapter = this@RegionSelectionListFragment.regionsAdapter
            // The RecyclerView's own context is used for the layout manager.
            layoutManager = LinearLayoutManager(context)
            observeState(RegionFragmentCallback(this@RegionSelectionListFragment, 1))
            observeEvents(RegionFragmentCallback(this@RegionSelectionListFragment, 2))
        }
    }
}
