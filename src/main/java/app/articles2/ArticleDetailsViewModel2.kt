/*
 * Holds the state of one article's detail screen. It shows a visible placeholder card at once,
 * then swaps in the article fetched for articleId. Actions are not handled.
 */
package app.articles2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.LookupUseCase
import app.sheet.BaseViewModel
import app.network2.SuccessResult
import app.sheet.ViewAction
import kotlinx.coroutines.launch

class ArticleDetailsViewModel2(
    application: Application,
    private val repository: LookupUseCase,
    private val articleId: String
) : BaseViewModel<ArticleDetailsState, ViewAction, ArticleDetailsEvent>(application) {
    init {
        // Seven empty fields make the placeholder. It is set before the launch so the screen has a
        // state while the fetch is still running.
        setViewState(
            ArticleDetailsState(ArticleDetailsCardModel("", "", "", "", "", "", "")).apply { visible = true }
        )
        viewModelScope.launch {
            // The article is looked up by the id the screen was opened with; a failed lookup
            // keeps the placeholder card.
            val result = repository.fetchByToken(articleId)
            if (result is SuccessResult) {
                val article = result.data
                setViewState(
                    ArticleDetailsState(
                        ArticleDetailsCardModel(
                            article.id, article.date, article.link, article.title,
                            article.createdAt, article.modifiedAt, article.content,
                        )
                    ).apply { visible = true }
                )
            }
        }
    }

    override fun onAction(action: ViewAction) {
        // Any action sent to this view model throws.
        throw ClassCastException()
    }
}
