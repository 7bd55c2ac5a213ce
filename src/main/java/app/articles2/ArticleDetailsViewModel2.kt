package app.articles2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.checkout3.LookupUseCase
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import kotlinx.coroutines.launch

class ArticleDetailsViewModel2(
    application: Application,
    private val repository: LookupUseCase,
    private val articleId: String
) : BaseViewModel(application) {
    init {
        // The card starts with placeholder fields and is visible right away, before any article
        // data is set.
        setViewState(
            ArticleDetailsState(
                cardData = ArticleDetailsCardModel(
                    id = "",
                    title = "",
                    article = "",
                    timeTitle = "",
                    time = "",
                    link = "",
                    authorName = ""
                )
            ).apply { visible = true }
        )
        viewModelScope.launch {
        }
    }

    override fun onAction(action: ViewAction) {
        throw ClassCastException()
    }
}
