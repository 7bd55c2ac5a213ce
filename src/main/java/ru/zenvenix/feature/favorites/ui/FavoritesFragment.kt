/*
 * Shows the user's favorite items in a pull-to-refresh list under a toolbar, driving the view
 * model with actions and drawing its state and effects. onCreateView builds the binding and
 * initViews wires the list adapter, the toolbar's close action, the refresh gesture and a scroll
 * listener. Each start sends FavoritesLoad, each state replaces the list, and effects open product
 * details, stop the refresh spinner or report an error through the auth callback. The binding
 * exists only between onCreateView and onDestroyView, so methods that read it with !! must run
 * inside that window.
 */
package ru.zenvenix.feature.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.subcategory.ItemDiffCallback
import app.favorites.ui.AuthViewModel
import app.favorites.ui.BaseStateHolder
import app.favorites.ui.BaseViewState
import app.favorites.ui.DetailsCard
import app.favorites.ui.ErrorEvent
import app.favorites.ui.FavoritesLoad
import app.favorites.ui.FavoritesRefresh
import app.favorites.ui.FavoritesRefreshed
import app.favorites.ui.FavoritesScrollListener
import app.favorites.ui.FavoritesState
import app.navigation.AuthCallback
import app.order.item.ViewTypeAdapter
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.state4.ResourceText
import app.ui.toolbar.ToolbarModel
import feedback.ui.ComponentAdapter
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.EmptyStateBinding
import views.ViewFinder

internal class FavoritesFragment :
        BaseMviFragment<FavoritesState, BaseViewState, BaseStateHolder, AuthViewModel>(0) {

    /**
     * Set only when every required view is found, and cleared in onDestroyView.
     */
    private var binding: EmptyStateBinding? = null

    // The view model is resolved from the fragment's scope, with the fragment as store owner.
    override val viewModel: AuthViewModel by viewModel()

    private val authCallback: AuthCallback by inject()

    /**
     * The adapter lives as long as the fragment, longer than any one view, so onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = ViewTypeAdapter(ItemDiffCallback(4), 2)

    override fun getConfig(): Screen2 = Screen2.PROFILE_FAVORITES
    override fun getUserSession(): OrderSection = OrderSection.FAVORITES

    /**
     * The variable id always holds the last ID looked up, so the failure message names the first
     * view that was missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)
        var id = R.id.rv_items
        val rvItems = ViewFinder.findChildViewById(view, id) as RecyclerView?
        if (rvItems != null) {
            val swipeRefresh = view as SwipeRefreshLayout
            id = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, id) as ToolbarView?
            if (toolbar != null) {
                // The root SwipeRefreshLayout fills two slots; the second, read as title, is what
                // initViews and handleEffect cast back to SwipeRefreshLayout.
                binding = EmptyStateBinding(swipeRefresh, rvItems, swipeRefresh, toolbar, 11)
                return swipeRefresh
            }
        }
        // After reporting the failure, null is returned and no binding is created.
        ComponentAdapter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onStart() {
        super.onStart()
        // The load is sent on every start, so returning to the screen reloads the favorites.
        viewModel.handleAction(FavoritesLoad)
    }

    /**
     * Clearing the adapter first stops the fragment-scoped adapter from keeping the destroyed
     * RecyclerView registered as an observer.
     */
    override fun onDestroyView() {
        (binding?.icon as RecyclerView?)?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        val rvItems = binding!!.icon as RecyclerView
        rvItems.adapter = adapter

        val toolbar = binding!!.subtitle as ToolbarView
        // Closing pops this screen off the navigation back stack.
        toolbar.setup(ToolbarModel(ResourceText(R.string.favorites), closeAction = { findNavController().popBackStack() }))

        (binding!!.title as SwipeRefreshLayout).setOnRefreshListener { viewModel.handleAction(FavoritesRefresh) }

        rvItems.addOnScrollListener(FavoritesScrollListener(this))
    }

    override fun handleState(state: FavoritesState) {
        // The whole list is resubmitted from each new state.
        adapter.submitList(state.items)
    }

    /**
     * Effects not listed here are ignored.
     */
    override fun handleEffect(effect: BaseViewState) = when (effect) {
        is DetailsCard -> authCallback.onSuccess(
                effect.productId,
                null,
                effect.isBundle
        )
        is FavoritesRefreshed -> (binding!!.title as SwipeRefreshLayout).setRefreshing(false)
        // ErrorEvent is matched by equality, not by type.
        ErrorEvent -> authCallback.onCancel()
        else -> Unit
    }
}
