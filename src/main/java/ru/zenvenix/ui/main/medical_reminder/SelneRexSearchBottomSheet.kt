/*
 * Shows a bottom sheet where the user searches products and picks one to set up a reminder. Each
 * edit of the search field goes to MedicineSearchViewModel, and the paged results it publishes are
 * fed to ItemAdapter, whose clicks are sent back through viewModel.process. The view model answers
 * with ProductAction effects, which handleEffect turns into product details written to the
 * injected TimeTableViewModel, followed by navigation or cancel. bindViews relies on binding set
 * in onCreateView and cleared in onDestroyView.
 */
package ru.zenvenix.ui.main.medical_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.state.NoAction
import app.calendar.state.ProductAction
import app.calendar.state.ProductNameForm
import app.calendar.state.ProductSchedule
import app.calendar.state.SearchAction
import app.selnerex.ItemAdapter
import app.selnerex.MedicineSearchViewModel
import app.selnerex.NavigationHolder
import app.selnerex.NavigationHolderImpl
import app.selnerex.ReminderDomainModel
import app.selnerex.TimeTableViewModel
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewState
import app.calendar.state.OnAddMedicineClick
import androidx.paging.PagingData
import logging.AppLogger
import model.mode.EditMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetSelneRexSearchBinding
import app.state4.UiUtils.hideKeyboard
import app.state4.UiUtils.navigateTo
import utils.setOnClickListenerWithHideKeyboard

class SelneRexSearchBottomSheet :
    MviBottomSheetFragment<ViewState, ProductAction, SearchAction, MedicineSearchViewModel>() {

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    override fun getUserSession(): OrderSection = OrderSection.MEDICATION_REMINDER

    override val viewModel: MedicineSearchViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; the listeners' binding!! calls throw
     * if they run outside that window.
     */
    private var binding: BottomSheetSelneRexSearchBinding? = null

    /**
     * Lazy so findNavController is only called on first use, once the fragment is attached.
     */
    private val navController: NavigationHolder by lazy {
        NavigationHolderImpl(findNavController())
    }

    /**
     * Assigned in bindViews; the focus listener and effect paths read it, so they need bindViews
     * to have run first.
     */
    private lateinit var selneRexAdapter: ItemAdapter

    /**
     * Comes from Koin; handleEffect writes the chosen product into it right before navigating
     * away.
     */
    private val selneRexViewModel: TimeTableViewModel by inject()

    // Forwards the typed search query to the view model
    private val searchQueryListener: (String) -> Unit = { query ->
        viewModel.searchProducts(query)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetSelneRexSearchBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        expandSheet()
        AppLogger.log("LifeCicle: onStart")
    }

    override fun bindViews() {
        with(binding!!) {
            // A null Editable becomes an empty query, so every edit, including clearing the field,
            // starts a search.
            search.counterButton.doAfterTextChanged { searchQueryListener(it?.toString().orEmpty()) }
            selneRexAdapter = ItemAdapter(viewModel::process)

            search.dateText.isVisible = true
            search.iconButton.isGone = true
            search.counterButton.hint =
                context?.getString(R.string.medical_reminder_search_screen_edit_text_hint_text)

            productList.adapter = selneRexAdapter
            productList.layoutManager = LinearLayoutManager(context)

            // Returning false lets touches still reach the rows; the listener only hides the
            // keyboard when the list is touched.
            productList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    rv.hideKeyboard()
                    return false
                }
            })

            search.dateText.setOnClickListenerWithHideKeyboard(300L) { }
            // The raw field text is sent as the medicine name, so an empty field sends an empty
            // name.
            addMedicine.setOnClickListenerWithHideKeyboard(300L) { viewModel.process(OnAddMedicineClick(search.counterButton.text.toString())) }

            emptySearchItem.addMedicineTv.setOnClickListenerWithHideKeyboard(300L) {
                viewModel.process(OnAddMedicineClick(search.counterButton.text.toString()))
            }

            // On losing focus nothing happens; on gaining it with no loaded items, a search is
            // requested and the list is hidden.
            search.counterButton.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    return@setOnFocusChangeListener
                }

                if (selneRexAdapter.itemCount == 0) {
                    viewModel.requestProductSearch()
                    binding!!.productList.isVisible = false
                    // Example: the field holds "asp" and nothing is loaded, so the empty view
                    // shows; with an empty field both list and empty view stay hidden.
                    binding!!.emptySearchItem.root.isVisible =
                        binding!!.search.counterButton.text?.isNotEmpty()
                            ?: false
                }
            }

            selneRexAdapter.setOnItemClick {
                binding!!.productList.isVisible = false
            }

            viewModel.state.observe(viewLifecycleOwner) {
                // The cast is unchecked, so it fails only when the adapter reads the items if
                // state holds a different type.
                @Suppress("UNCHECKED_CAST")
                selneRexAdapter.submitData(viewLifecycleOwner.lifecycle, it as PagingData<Any>)
            }
            // Runs after each paging update, so visibility follows the real item count rather than
            // the focus logic above.
            selneRexAdapter.addOnPagesUpdatedListener {
                // The empty view is always the opposite of the list, so exactly one of them is
                // visible.
                binding!!.productList.isVisible = selneRexAdapter.itemCount > 0
                binding!!.emptySearchItem.root.isVisible = !binding!!.productList.isVisible
            }
        }
    }

    override fun handleEffect(effect: ProductAction) {
        when (effect) {
            is ProductNameForm -> {
                // Only the typed name is known for a manual entry, so the other fields are passed
                // as null.
                selneRexViewModel.setDetails(
                    /* isBundle = */ null,
                    /* productId = */ null,
                    /* productName = */ effect.productName,
                    /* imageUrl = */ null
                )
                toMedicineForm()
            }

            NoAction -> {
                navController.onCancel()
            }

            is ProductSchedule -> {
                // Setting CREATE mode and a fresh ReminderDomainModel first keeps data from an
                // earlier reminder out of the new one before the product details are set.
                selneRexViewModel.loadState = EditMode.CREATE
                selneRexViewModel.uiState.value = ReminderDomainModel()

                selneRexViewModel.setDetails(
                    /* isBundle = */ effect.product.isBundle,
                    /* productId = */ effect.product.productId,
                    /* productName = */ effect.product.productName,
                    /* imageUrl = */ effect.product.productImageUrl
                )
                toSchedulePage()
            }
        }
    }

    override fun handleState(state: ViewState) {
        // Any call throws; list data reaches the screen through the state observer in bindViews
        // instead.
        throw ClassCastException()
    }

    /**
     * The cast holds because the lazy navController is always built as NavigationHolderImpl.
     */
    private fun toMedicineForm() {
        (navController as NavigationHolderImpl).navController.navigateTo(R.id.action_nav_medical_reminder_search_bottom_sheet_to_medical_reminder_medicine_form_bottom_sheet)
    }

    private fun toSchedulePage() {
        (navController as NavigationHolderImpl).navController.navigateTo(R.id.action_selneRexSearch_to_selneRexScheduleBottomSheet)
    }
}
