package app.articles2

import app.sheet.ViewAction

/** What the articles list (ArticlesFragment) hands its view model. */
sealed class ArticlesUiAction : ViewAction() {
    data object Back : ArticlesUiAction()

    data class OnItemClick(val articleId: String) : ArticlesUiAction()
}
