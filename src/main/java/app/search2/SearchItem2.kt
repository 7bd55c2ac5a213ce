package app.search2

/** Base of the rows of the search screen's list. */
abstract class SearchItem2
