package analytics

/**
 * An analytics event: what the dispatcher sends, and to which channels, follows from the event
 * types it also implements.
 */
interface AnalyticsEvent {

    /** Program B's event names (as kf.TrackerEvent's), by what the screens call them. */
    companion object {
        fun openItem() = "open_item"
        fun authCodeRequested() = "auth_code_requested"
        fun openFilter() = "open_filter"
        fun addToCart() = "add_to_cart"
        fun changeQuantity() = "change_quantity"
        fun removeFromCart() = "remove_from_cart"
        fun buyOneClick() = "buy_one_click"
        fun orderSuccessClosed() = "order_success_closed"
        fun feedbackClick() = "feedback_click"
        fun agreementClick() = "agreement_click"
        fun search() = "search"
        fun productClick() = "product_click"
        fun scan() = "scan"
        fun filter() = "filter"
        fun storesMap() = "stores_map"
        fun storesList() = "stores_list"
        fun addCard() = "add_card"
        fun webLinkOpened() = "web_link_opened"
        fun voiceSearch() = "voice_search"
        fun routeToProfile() = "route_to_profile"
        fun addPrescription() = "add_prescription"
    }
}
