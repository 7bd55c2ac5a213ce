package app.checkout2

/** Home effect: the search screen opens with this query (HomeNavigator.navigateToSearch). */
data class OpenSearch(val query: String) : Action()
