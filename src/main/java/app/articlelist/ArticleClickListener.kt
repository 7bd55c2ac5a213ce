package app.articlelist

/** What the article list (ItemAdapter kind 1) runs with the id of the article tapped. */
fun interface ArticleClickListener : (String) -> Unit
