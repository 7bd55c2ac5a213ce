/*
 * Shows the user's favorites in a RecyclerView with pull-to-refresh. Each render replaces the
 * adapter list with the state's items. Effects show or dismiss messages through the injected
 * notifier, or stop the refresh spinner. The binding exists only between onCreateView and
 * onDestroyView, and setupViews and handleEffect read it with !!, so they must run only while the
 * view exists.
 */
package ru.zenvenix.ui.main.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ew.ToolbarConfig
import kw.ToolbarTitle
import lt.FavoritesAction
import lt.FavoritesEffect
import lt.FavoritesState
import lt.FavoritesViewModel
import mr.AnalyticsScreen
import mr.BaseScreenFragment
import mr.Section
import op.FavoritesAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import xq.MessageNotifier
import zn.FragmentFavoritesBinding

class FavoritesFragment : BaseScreenFragment<FavoritesState, FavoritesEffect, FavoritesAction, FavoritesViewModel>() {

    /**
     * Null outside the view's lifetime, so the fragment does not keep destroyed views alive.
     */
    private var binding: FragmentFavoritesBinding? = null

    override val section: Section = Section.FAVORITES

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PROFILE_FAVORITES

    override val viewModel: FavoritesViewModel by viewModel()
    private val notifier: MessageNotifier by inject()
    /**
     * Created once per fragment instance, so it outlives view recreation; it is attached in
     * setupViews and detached in onDestroyView.
     */
    private val adapter: FavoritesAdapter = FavoritesAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val views = FragmentFavoritesBinding.inflate(inflater, container, false)
        binding = views
        return views.root
    }

    override fun onDestroyView() {
        // Detaching first drops the RecyclerView's link to the adapter, which outlives the view.
        binding?.rvItems?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, including returns from the background, not just the first
        // creation.
        viewModel.send(FavoritesAction.Start)
    }

    override fun setupViews() {
        binding!!.run {
            rvItems.adapter = adapter
            toolbar.setup(
                ToolbarConfig(
                    title = ToolbarTitle(R.string.favorites),
                    onBack = { viewModel.back() }
                )
            )
        }
        // The spinner started by the swipe stays on until a RefreshDone effect clears it in
        // handleEffect.
        binding!!.srRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    override fun handleEffect(effect: FavoritesEffect) {
        when (effect) {
            is FavoritesEffect.ShowMessage -> notifier.show(
                text = effect.message,
                duration = effect.duration
            )

            FavoritesEffect.DismissMessage -> notifier.dismiss()
            is FavoritesEffect.RefreshDone -> binding!!.srRefresh.isRefreshing = false
        }
    }

    override fun render(state: FavoritesState) {
        // The whole items list from each state replaces the adapter content.
        adapter.submitList(state.items)
    }
}
