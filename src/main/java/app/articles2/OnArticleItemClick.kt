/*
 * Effect that asks to open the article with this id.
 */
package app.articles2

data class OnArticleItemClick(val articleId: String) : ArticleDetailsAction()
