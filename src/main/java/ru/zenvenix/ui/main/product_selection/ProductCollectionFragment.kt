/*
 * Shows product cards under a toolbar, as a two-column grid or a single-column list chosen by a
 * navigation argument. onCreateView packs the list and toolbar into an ItemCardBinding. initViews
 * and handleState read them back through first and second with casts, so both need onCreateView to
 * have run and onDestroyView not yet. Each state sets the toolbar title and hands state.data to
 * the adapter, and effects go to AuthCallback to open product details or cancel.
 */
package ru.zenvenix.ui.main.product_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.ItemCardBinding
import griddecoration.SpacingItemDecoration
import app.list.decoration.OffsetDecoration
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.navigation.AuthCallback
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.storeselection.ui.ProductCardAdapter
import productcollection.CancelEvent
import app.productselection.ui.DetailsCard
import app.productselection.ui.ProductCollectionFragmentArgs
import app.productselection.ui.ProductCollectionFragmentBase
import app.productselection.ui.ProductCollectionState
import app.productselection.ui.ProductCollectionViewModel
import app.productselection.ui.ProductSelectionBase
import ru.zenvenix.R
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import app.ui.toolbar.ToolbarModel
import uikit.dpToPx

class ProductCollectionFragment :
    BaseMviFragment<ProductCollectionState, ProductCollectionFragmentBase, ProductSelectionBase, ProductCollectionViewModel>(0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: ItemCardBinding? = null
    override fun getConfig(): Screen2 = Screen2.ANALOG
    override fun getUserSession(): OrderSection = OrderSection.PRODUCTS_SELECTION

    /**
     * Navigation arguments. viewType picks the layout in initViews, and the whole object goes to
     * the view model's Koin definition.
     */
    private val args: ProductCollectionFragmentArgs by navArgs()

    private val collectionViewModel: ProductCollectionViewModel by viewModel { parametersOf(args) }

    override val viewModel: ProductCollectionViewModel get() = collectionViewModel

    /**
     * Created once per fragment instance, so initViews attaches this same adapter to every new
     * view.
     */
    private val adapter = ProductCardAdapter(true)

    /**
     * Resolved from Koin on first use, not when the fragment is constructed.
     */
    private val router: AuthCallback by lazy { get<AuthCallback>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_collection, container, false)
        // Returning Nothing lets this call stand after ?:, so each view found below is non-null,
        // and a missing ID throws with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val rvItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items)
            ?: missingView(R.id.rv_items)
        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout
        binding = ItemCardBinding(root, rvItems, toolbar, 7)
        return root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached before the binding is
        // dropped and no longer keeps the destroyed list reachable; the safe cast skips this when
        // first is not a RecyclerView.
        super.onDestroyView()
        (binding?.first as? RecyclerView)?.adapter = null
        binding = null
    }

    override fun initViews() {
        binding!!.apply {
            val recyclerView = first as RecyclerView
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = adapter

            // VERTICAL gives two columns, passes 12 and 16 to SpacingItemDecoration and pads all
            // sides by 16. Any other viewType gives a single column with an 8 OffsetDecoration and
            // padding of 16 only at top and bottom.
            if (args.viewType == ItemViewType.VERTICAL) {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                val spacingPx = dpToPx(16)
                val spacingHorizontalPx = dpToPx(12)
                recyclerView.addItemDecoration(SpacingItemDecoration(spacingHorizontalPx, spacingPx))
                val paddingPx = dpToPx(16)
                recyclerView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                val spacingPx = dpToPx(8)
                recyclerView.addItemDecoration(OffsetDecoration(spacingPx, true, true))
                recyclerView.setPadding(dpToPx(0), dpToPx(16), dpToPx(0), dpToPx(16))
            }
        }
    }

    /**
     * Runs for each state: the toolbar model is rebuilt every time, with close wired to
     * router.onCancel, and the adapter gets state.data.
     */
    override fun handleState(state: ProductCollectionState) {
        binding!!.apply {
            (second as ToolbarView).setup(
                ToolbarModel(
                    title = state.title,
                    closeAction = { router.onCancel() },
                )
            )
            adapter.submitList(state.data)
        }
    }

    /**
     * DetailsCard passes productId and isBundle to router.onSuccess, with null between them;
     * CancelEvent cancels the same way as the toolbar close.
     */
    override fun handleEffect(effect: ProductCollectionFragmentBase) {
        when (effect) {
            is DetailsCard -> router.onSuccess(effect.productId, null, effect.isBundle)
            is CancelEvent -> router.onCancel()
        }
    }
}
