/*
 * Shows a paged list of articles under a toolbar. User input goes to the view model as an
 * ArticlesUiAction: item taps come through the adapter's click listener, and Back comes from the
 * toolbar's close button. The view model answers with effects that this fragment turns into
 * navigation: BackEvent closes the screen, and OnArticleItemClick opens that article's details.
 * Each state's PagingData is submitted to the adapter, and list scrolling is passed on to the
 * toolbar's handleScroll.
 */
package ru.zenvenix.ui.main.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2

import app.selnerex.ItemAdapter

import app.state4.ResourceText

import app.ui.toolbar.ToolbarModel

import app.articles2.ArticleDetailsAction
import app.articles2.ArticlesViewModel
import app.articles2.ArticleState
import app.articles2.ArticlesUiAction
import app.articles2.BackEvent
import app.articles2.OnArticleItemClick

import app.articlelist.ArticleClickListener

import mainnavigation.ReminderNavigator

import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentArticlesBinding

class ArticlesFragment :
    BaseMviFragment<ArticleState, ArticleDetailsAction, ArticlesUiAction, ArticlesViewModel>(0) {
    private var binding: FragmentArticlesBinding? = null

    override fun getConfig(): Screen2 = Screen2.PROMO_ROOT

    override val viewModel: ArticlesViewModel by viewModel()

    override fun getUserSession(): OrderSection = OrderSection.PROFILE_ADDITIONAL

    private val router by inject<ReminderNavigator>()

    /**
     * Created with the fragment rather than with the view, so it outlives each view and is
     * detached in onDestroyView.
     */
    private val adapter = ItemAdapter(ArticleClickListener { viewModel.handleAction(ArticlesUiAction.OnItemClick(it)) })

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticlesBinding.inflate(inflater, container, false)
        return binding?.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is unhooked from the RecyclerView
        // before the binding is dropped, which keeps the old view from being held through it.
        binding?.rvArticles?.adapter = null
        binding = null
    }

    override fun initViews() {
        binding!!.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.articles),
                closeAction = { viewModel.handleAction(ArticlesUiAction.Back) }
            )
        )
        binding!!.rvArticles.adapter = adapter
        // Shared with the scroll listener below: it starts as true and is set to true again
        // whenever a drag begins, and every scroll passes it to the toolbar.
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
                // The safe calls skip the update if a scroll event arrives after the binding has
                // been cleared.
                binding?.toolbar?.handleScroll(isScrolling, recyclerView)
            }
        })
    }

    override fun handleEffect(viewEffect: ArticleDetailsAction) {
        // Any other ArticleDetailsAction subtype falls through this when and is ignored.
        when (viewEffect) {
            is BackEvent -> router.onCancel()
            is OnArticleItemClick -> router.openArticleDetails(viewEffect.articleId)
        }
    }

    override fun handleState(viewState: ArticleState) {
        // Submission runs in the view lifecycle scope, so it is cancelled with the view. Each
        // new paging generation replaces the list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewState.data.let {
                // The adapter is the shared list adapter (ItemAdapter) over rows of any type.
                @Suppress("UNCHECKED_CAST")
                adapter.submitData(it as PagingData<Any>)
            }
        }
    }
}
