package analytics

/** Program B's tracker of user actions: each event (a [TrackerEvent] name) goes out through [Analytics]. */
object Tracker {
    fun log(event: String) = Analytics.log(event)

    fun track(event: String) = Analytics.track(event)

    // The search results' events.
    fun trackScreen(screenName: String) = Analytics.trackScreen(screenName)
    fun trackSearch(query: String) = Analytics.search(query)
    fun trackAddToCart(screenName: String, item: Any) = Analytics.addToCart(screenName, item)
    fun trackRemoveFromCart(screenName: String, item: Any) = Analytics.removeFromCart(screenName, item)
    fun trackSelectItem(item: Any, index: Int, pageName: String?) = Analytics.selectItem(item, index, pageName)

    // The products screen's (clean ItemsFragment's) events.
    fun trackScreenView(title: String?, catalogId: String?) = Analytics.viewScreen(catalogId, title)
    fun trackSearchClick(screenName: String) = Analytics.searchClick(screenName)
    fun trackSpeechClick(screenName: String) = Analytics.voiceSearchClick(screenName)
    fun trackScanClick(screenName: String) = Analytics.scanClick(screenName)
    fun trackProductView(screenName: String, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        Analytics.viewItem(screenName, list, source, name, id, price)
    fun trackOneClickClicked(screenName: String, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        Analytics.buyOneClick(screenName, list, source, name, id, price)
    fun trackProductQuantityChanged(
        screenName: String, listName: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?, quantity: Int
    ) = Analytics.addToCart(screenName, listName, list, source, name, id, price, quantity)

    // The welcome slides' events: the last slide shown (1 to 4) and its report.
    var stage = 0
    fun sendStage(stage: Int) = Analytics.logWelcomeStage(stage)
}
