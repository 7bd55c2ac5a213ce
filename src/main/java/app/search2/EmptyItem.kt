package app.search2

/** The search screen's only row when there are no suggestions, categories, history or products. */
object EmptyItem : SearchItem2()
