package app.articles2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.sheet.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ArticlesViewModel(application: Application, private val repository: ArticlesPagingSource) :
    BaseViewModel<ArticleState, ArticlesUiAction, ArticleDetailsAction>(application) {
    val state: Flow<PagingData<ArticleDetailsItem>>
    init {
        val viewState = ArticleState(PagingData.empty()).apply {
            visible = true
        }
        // A page size of 10 matches the size the paging source requests.
        val config = PagingConfig(10)
        val sourceFactory = { ArticlesPagingSource(repository.repository) }
        // Every load gets a new source over the same use case, as Paging asks after an
        // invalidation. The cached flow is scoped to viewModelScope.
        state = Pager(config, pagingSourceFactory = sourceFactory)
            .flow.cachedIn(viewModelScope)
        setViewState(viewState)
        viewModelScope.launch {
            // Each paging generation replaces the state (visible false: the progress hides).
            state.collectLatest { setViewState(ArticleState(it)) }
        }
    }

    override fun onAction(action: ArticlesUiAction) {
        handleAction(action)
    }

    fun handleAction(action: ArticlesUiAction) {
        // The base handling runs before the action is dispatched here.
        super.onAction(action)
        return when (action) {
            ArticlesUiAction.Back -> postEffect(BackEvent.INSTANCE)
            is ArticlesUiAction.OnItemClick -> postEffect(OnArticleItemClick(action.articleId))
        }
    }
}
