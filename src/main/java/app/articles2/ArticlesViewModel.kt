package app.articles2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.paging.CombinedFlow
import app.paging.PageSnapshot
import app.paging.PagingConfig
import app.paging.Stepper
import app.paging.ValueTransform
import app.paging.cachedIn
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class ArticlesViewModel(application: Application, private val repository: ArticlesPagingSource) : BaseViewModel(application) {
    val state: SharedFlow<CombinedFlow<ArticleDetailsItem>>
    init {
        val empty = flowOf(PageSnapshot<Int, ArticleDetailsItem>(emptyList()))
        val viewState = ArticleState(CombinedFlow(empty, CombinedFlow.LOADING, CombinedFlow.ERROR, ValueTransform())).apply {
            visible = true
        }
        // A page size of 10 matches the size the paging source requests.
        val config = PagingConfig(10)
        val sourceFactory = { repository }
        // Every load reuses the same source instance. The cached flow is scoped to viewModelScope.
        state = Stepper(suspend { sourceFactory() }, config)
            .flow.cachedIn(viewModelScope)
        setViewState(viewState)
        viewModelScope.launch {

        }
    }

    override fun onAction(action: ViewAction) {
        // Only ArticlesAction is accepted. Any other action fails this cast.
        handleAction(action as ArticlesAction)
    }

    fun handleAction(action: ArticlesAction) {
        // The base handling runs before the action is dispatched here.
        super.onAction(action)
        return when (action) {
            ArticlesAction.Back -> postEffect(BackEvent)
        }
    }
}
