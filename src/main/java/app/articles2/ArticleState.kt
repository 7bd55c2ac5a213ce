/*
 * Wraps the current paging data as view state, and toString prints only that data.
 */
package app.articles2

import androidx.paging.PagingData
import app.sheet.ViewState

data class ArticleState(
    val data: PagingData<ArticleDetailsItem>,
) : ViewState() {
    override fun toString(): String = "State(data=$data)"
}
