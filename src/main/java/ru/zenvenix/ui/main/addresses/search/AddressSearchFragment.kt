/*
 * Shows a full-screen address search dialog. The input method from the navigation params decides
 * which of two text fields is shown, and each edit in that field goes to the view model. The view
 * model answers with state, which sets the suggestion list and the clear button, and with effects,
 * which go to an event handler. onViewCreated wires the field before it observes anything.
 * onDestroyView hides the keyboard and drops the field and the adapter.
 */
package ru.zenvenix.ui.main.addresses.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.widget.doAfterTextChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentAddressSearchBinding
import addresses.search.ui.AddressSearchEditorActionListener
import addresses.search.ui.AddressSearchEventHandler
import addresses.search.ui.AddressSearchFactory
import addresses.search.ui.AddressSearchState
import addresses.search.ui.InputActionFactory
import addresses.search.ui.AddressSearchFragmentArgs
import addresses.search.ui.AddressSearchViewModel
import app.inputmethod.InlineInputMethod
import app.inputmethod.ToolbarInputMethod
import app.catalog.subcategory.MultiTypeAdapter
import app.ui.toolbar.ToolbarModel
import app.dialogs.DialogLifecycleListener
import app.net.ConfigSource
import routing.Router
import app.state4.TextValue
import app.state4.UiUtils.setClickListenerWithDelay
import analytics.galvenor.GalvenorTracker as EventTracker
import app.sheet.Screen2 as Screen
import app.sheet.ViewEffect
import app.sheet.OrderSection
import analytics.ScreenTracking.trackScreen

class AddressSearchFragment : DialogFragment(),
    DialogLifecycleListener,
    ConfigSource {

    /**
     * getConfig and getUserSession hand back these two fixed values for this dialog.
     */
    private val inputSource = Screen.DELIVERY_INPUT
    private val deliveryMethod = OrderSection.DELIVERY_METHOD
    // The screen's navigation: back leaves it (AddressSearchFactory kind 1).
    val backAction: Router by lazy { Router(this) }
    val navArgs by navArgs<AddressSearchFragmentArgs>()
    override val viewModel: AddressSearchViewModel by viewModel { AddressSearchFactory(this, 0).invoke() as ParametersHolder }

    /**
     * This is set to whichever field onViewCreated picks, so that onDestroyView can still reach
     * its window token.
     */
    var addressEditText: AppCompatEditText? = null

    private val viewBinding by viewBinding(FragmentAddressSearchBinding::bind)

    private val eventLogger: EventTracker by inject()
    // A tapped suggestion goes to the view model (AddressSearchEventHandler kind 0).
    private val adapter = MultiTypeAdapter(AddressSearchEventHandler(this, 0))

    override fun getConfig() = inputSource

    override fun getUserSession() = deliveryMethod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fullscreen theme with no title. It works together with onStart, which stretches the
        // dialog window to fill the screen.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_address_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The property is copied to a local so that the null check smart-casts. When no context is
        // attached, the keyboard is left as it is.
        val addressEditText = this.addressEditText
        if (addressEditText != null) {
            val context = context
            if (context != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                imm.hideSoftInputFromWindow(addressEditText.windowToken, 0)
            }
        }
        this.addressEditText = null
        // The adapter is a fragment field and lives longer than the view. Detaching it here lets
        // the old RecyclerView be released.
        viewBinding.recyclerView.adapter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // window!! throws if the shown dialog has no window.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // params!! throws when the arguments carry no params. A null address starts the field
        // empty.
        val initialText = navArgs.params!!.address.orEmpty()
        val uiInputMethod = navArgs.params!!.inputMethod
        val binding = viewBinding
        // In inline mode, the toolbar shows with a title and a close action, and the back button
        // empties the inline field. In toolbar mode, the toolbar and the inline container are
        // hidden, the toolbar container shows with a hint, and the clear button empties that
        // field. Any other input method throws.
        val targetInput = when (uiInputMethod) {
            is InlineInputMethod -> {
                binding.toolbarContainer.isVisible = false
                val toolbar = binding.toolbar
                toolbar.isVisible = true
                toolbar.setup(
                    ToolbarModel(
                        title = TextValue(uiInputMethod.toolbarTitle),
                        closeAction = AddressSearchFactory(this, 1)
                    )
                )
                setClickListenerWithDelay(binding.backButton, 300L) {
                    binding.inlineInput.setText(null)
                }
                binding.inlineInput
            }
            is ToolbarInputMethod -> {
                val toolbarInput = binding.toolbarInput
                binding.toolbar.isVisible = false
                binding.inlineContainer.isVisible = false
                binding.toolbarContainer.isVisible = true
                toolbarInput.hint = uiInputMethod.hint
                setClickListenerWithDelay(binding.clearButton, 300L) {
                    viewBinding.toolbarInput.setText(null)
                }
                toolbarInput
            }
            else -> throw NoWhenBranchMatchedException()
        }

        addressEditText = targetInput
        // The text watcher is attached before setText. Because of this, the initial text also
        // reaches the view model as an InputAddressChanged action, so the suggestions for a
        // passed-in address load at once.
        setupInput(targetInput, true) {}
        targetInput.setText(Editable.Factory.getInstance().newEditable(initialText))

        val listView = binding.recyclerView
        listView.adapter = adapter

        // The editor action listener goes on toolbarInput in both modes, including inline mode,
        // where that field stays hidden.
        binding.toolbarInput.setOnEditorActionListener(AddressSearchEditorActionListener())
        // CloseWithResult hands the chosen address back (AddressSearchEventHandler kind 1).
        observeEvents<ViewEffect> { AddressSearchEventHandler(this, 1).invoke(it) }
        // Each new state replaces the suggestion list and toggles the clear button.
        observeState<AddressSearchState> { render(binding, it) }
        trackScreen(this, null, eventLogger)
    }

    /** The typed text goes to the view model as InputAddressChanged; [focus] puts the cursor in the field. */
    private fun setupInput(input: AppCompatEditText, focus: Boolean, onChanged: () -> Unit) {
        input.doAfterTextChanged {
            // A null Editable is sent as an empty string, so clearing the field still reaches the
            // view model.
            viewModel.onAction(InputActionFactory(it?.toString().orEmpty()))
            onChanged()
        }
        if (focus) input.requestFocus()
    }

    /** The suggestions, or none while nothing is found; the clear button while there is text. */
    private fun render(binding: FragmentAddressSearchBinding, state: AddressSearchState) {
        // submitList hands the adapter the new list from the state. An empty list shows no
        // suggestions.
        adapter.submitList(state.addressItems)
        binding.clearButton.isVisible = state.showClearIcon
    }
}
