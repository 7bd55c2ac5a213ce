package ru.zenvenix.ui.main.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2

import app.selnerex.ItemAdapter

import app.state4.ResourceText

import app.callbacks2.SwitchingThunk

import app.ui.toolbar.ToolbarModel

import app.articles2.ArticleDetailsAction
import app.articles2.ArticlesViewModel
import app.articles2.ArticleState
import app.articles2.ArticlesUiAction
import app.articles2.BackEvent
import app.articles2.OnArticleItemClick

import app.actions.InvokeDispatcher

import mainnavigation.ReminderNavigator

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentArticlesBinding

class ArticlesFragment :
    BaseMviFragment<ArticleState, ArticleDetailsAction, ArticlesUiAction, ArticlesViewModel>(0) {
    private var binding: FragmentArticlesBinding? = null

    override val config: Screen2
        get() = Screen2.PROMO_ROOT

    override val viewModel: ArticlesViewModel by viewModel()

    override val userSession: OrderSection
        get() = OrderSection.PROFILE_ADDITIONAL

    private val router by inject<ReminderNavigator>()

    /**
     * Item clicks go through a dispatcher bound to this fragment. The adapter is a field, so it
     * lasts longer than any one view and is reattached in initViews.
     */
    private val adapter = ItemAdapter(InvokeDispatcher(this, 7))

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticlesBinding.inflate(inflater, container, false)
        // The cast assumes the layout root is a LinearLayout. Any other root throws
        // ClassCastException.
        return binding?.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initViews() {
        binding!!.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.articles),
                listener = SwitchingThunk(this, 20)
            )
        )
        binding!!.rvArticles.adapter = adapter
        // Both scroll callbacks below share this flag. It is set to true whenever the user starts
        // a drag.
        var isScrolling = true

        binding!!.rvArticles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Safe calls are used because a scroll callback may still arrive after
                // onDestroyView has cleared binding.
                binding?.toolbar?.handleScroll(isScrolling, recyclerView)
            }
        })
    }

    /**
     * Back closes the screen, and an item click opens the details screen for that article's id.
     */
    override fun handleEffect(viewEffect: ArticleDetailsAction) {
        when (viewEffect) {
            is BackEvent -> router.onCancel()
            is OnArticleItemClick -> router.openArticleDetails(viewEffect.articleId)
        }
    }

    override fun handleState(viewState: ArticleState) {
        // Submission runs in the view lifecycle scope, so it is cancelled with the view. A null
        // articles value leaves the adapter unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            viewState.articles?.let {
                adapter.submitData(it)
            }
        }
    }
}
