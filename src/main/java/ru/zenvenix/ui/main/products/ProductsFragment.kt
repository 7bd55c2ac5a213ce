/*
 * Shows a paged product catalog for the navigation arguments, which are handed to the view model
 * through Koin parameters. Paging data observed from the view model is submitted to the paging
 * adapter, and the adapter's load states flow back to the view model. Every scroll event asks the
 * view model to fetch more. Effects show messages through DialogHost and drive the swipe-refresh
 * spinner. render draws nothing, so the visible content comes only from paging data and effects.
 */
package ru.zenvenix.ui.main.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dm.CacheWarmer
import dr.DialogHost
import ew.ToolbarConfig
import ju.ProductsFragmentArgs
import ju.ProductsViewModel
import mr.AnalyticsScreen
import mr.BaseScreenFragment
import mr.Section
import mv.DividerDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import qs.CatalogPagingAdapter
import qs.ProductsAction
import qs.ProductsEffect
import qs.ProductsState
import ru.zenvenix.R
import tm.ScreenTracker
import zn.ProductsBinding

class ProductsFragment : BaseScreenFragment<ProductsState, ProductsEffect, ProductsAction, ProductsViewModel>() {

    private val args: ProductsFragmentArgs by navArgs()
    private var binding: ProductsBinding? = null
    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var catalogPagingAdapter: CatalogPagingAdapter
    override val section: Section = Section.NOT_DEFINED
    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PRODUCTS
    /**
     * The factory lambda runs on first access to viewModel, so the fragment arguments must already
     * be set by then.
     */
    override val viewModel: ProductsViewModel by viewModel {
        parametersOf(args)
    }
    /**
     * SYNCHRONIZED lazy creates one instance even if first accessed from several threads.
     */
    private val analytics: ScreenTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val dialogs: DialogHost by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun trackScreen() {
        analytics.track(
            screen = analyticsScreen.key,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val views = ProductsBinding.inflate(inflater, container, false)
        binding = views
        return views.root
    }

    override fun setupViews() {
        catalogPagingAdapter = CatalogPagingAdapter()
        binding!!.run {
            toolBar.setup(
                ToolbarConfig(
                    onBack = { viewModel.back() }
                )
            )
            swipeRefresh.setOnRefreshListener { viewModel.onRefresh() }
            // A pull starts a refresh only when canScrollVertically(-1) is false, that is, when
            // the list is already at its top.
            swipeRefresh.setOnChildScrollUpCallback { _, _ ->
                recCatalog.canScrollVertically(-1)
            }
            // Tells RecyclerView that adapter changes never alter its own size, so it can skip
            // relayout of itself.
            recCatalog.setHasFixedSize(true)

            catalogPagingAdapter = CatalogPagingAdapter()
            // This is the instance the load-state listener and submitData below work with.
            recCatalog.adapter = catalogPagingAdapter

            CacheWarmer.warmUp()

            recCatalog.addItemDecoration(
                DividerDecoration(
                    dividerRes = R.drawable.divider_decorator,
                    context = requireContext()
                )
            )

            // Throws ClassCastException if recCatalog's layout manager is missing or is not a
            // LinearLayoutManager.
            val layoutManager = recCatalog.layoutManager as LinearLayoutManager

            recCatalog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both calls run on every scroll step. The lambda lets the view model ask
                    // whether the list can still scroll, with -1 meaning up and positive meaning
                    // down.
                    viewModel.fetchIfCanScroll(layoutManager) { direction -> recyclerView.canScrollVertically(direction) }
                    viewModel.fetchItems(layoutManager)
                }
            })

            catalogPagingAdapter
                .addLoadStateListener { loadState ->
                    viewModel.onLoadStateChanged(loadState)
                }
            // viewLifecycleOwner removes this observer when the view is destroyed, and setupViews
            // adds a new one on recreation.
            viewModel.pagingData.observe(viewLifecycleOwner, Observer
            {
                // The paging collection is tied to the fragment's lifecycle, not the view's.
                catalogPagingAdapter.submitData(lifecycle, it)
            }
            )
        }
    }

    override fun render(state: ProductsState) {
    }

    override fun handleEffect(effect: ProductsEffect) {
        when (effect) {
            is ProductsEffect.ShowMessage -> dialogs.show(
                text = effect.message,
                duration = effect.duration
            )
            is ProductsEffect.SetRefreshing -> {
                // The spinner follows only the value carried by the effect.
                binding!!.swipeRefresh.isRefreshing = effect.isRefreshing
            }
            // These effects cause no view change in this fragment.
            ProductsEffect.ClearFilters,
            ProductsEffect.ScrollToTop,
            ProductsEffect.ShowCatalog,
            ProductsEffect.HideCatalog,
            ProductsEffect.Dismiss,
            ProductsEffect.Back,
            ProductsEffect.Retry,
            is ProductsEffect.OpenCart,
            is ProductsEffect.OpenFilter,
            is ProductsEffect.OpenProduct,
            is ProductsEffect.OpenSearch -> {
            }
        }
    }

    override fun onDestroyView() {
        binding?.recCatalog?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
