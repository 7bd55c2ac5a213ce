package app.articles2

import app.paging.CombinedFlow
import app.sheet.ViewState

data class ArticleState(
    val data: CombinedFlow<ArticleDetailsItem>,
) : ViewState() {
    /**
     * Prints as State(data=...) rather than the default ArticleState(...).
     */
    override fun toString(): String = "State(data=$data)"
}
