package analytics

import android.content.Context
import android.util.Log

/**
 * Program B's analytics facade: every call becomes one named event with its attributes, written
 * to logcat under the tag "Analytics" (program B sets up no analytics SDK). [putParam],
 * [setSource] and [setUserId] add attributes to all the events that follow.
 */
object Analytics {

    private val commonParams = linkedMapOf<String, Any?>()

    private fun report(name: String, vararg attributes: Pair<String, Any?>) {
        val all = LinkedHashMap<String, Any>()
        commonParams.forEach { (key, value) -> if (value != null) all[key] = value }
        attributes.forEach { (key, value) -> if (value != null) all[key] = value }
        Log.i("Analytics", "$name $all")
    }

    private fun product(
        name: String, screen: String?, list: String?, source: String?,
        productName: String?, productId: Any?, price: Any?, vararg more: Pair<String, Any?>,
    ) = report(
        name, "screen" to screen, "list" to list, "source" to source,
        "item_name" to productName, "item_id" to productId, "price" to price, *more,
    )

    // Parameters kept for the events that follow

    fun putParam(key: String, value: Any?) {
        commonParams[key] = value
    }

    fun setSource(source: String) = putParam("source", source)

    fun setUserId(userId: String) = putParam("user_id", userId)

    /** Called once at the app's start: the first event names the app. */
    fun init(context: Context) = report("app_start", "package" to context.packageName)

    // Events given as objects (an event class, enum constant or event factory result)

    fun track(event: Any) = report(event.toString())

    fun logEvent(event: Any) = report(event.toString())

    fun log(event: Any) = report(event.toString())

    // Screens

    fun logScreen(screenName: String) = report("screen_view", "screen" to screenName)

    fun trackScreen(screenName: String) = logScreen(screenName)

    fun viewScreen(listName: String?, screenName: String?) =
        report("screen_view", "screen" to screenName, "list" to listName)

    fun trackOpen(screenName: String) = report("open", "screen" to screenName)

    /** A bonus card was issued or bound to the client. */
    fun cardAdded() = report("card_added")

    fun trackError(message: String?) = report("error", "message" to message)

    fun trackError(message: String?, screenName: String) = report("error", "message" to message, "screen" to screenName)

    fun trackResume() = report("resume")

    fun trackLoginStart() = report("login_start")

    fun trackSignOut() = report("sign_out")
    fun onAccountRemoved() = report("account_removed")

    // Start and welcome

    fun logInstallDate(date: String) = report("install_date", "date" to date)

    fun logSource(source: String, ageInDays: Long) =
        report("app_open_source", "source" to source, "age_in_days" to ageInDays)

    fun logWelcomeOpened() = report("welcome_opened")

    fun logSlideStep(step: Any) = report("welcome_step", "step" to step.toString())

    fun logWelcomeStage(stage: Int) = report("welcome_stage", "stage" to stage)

    fun logCityChooserOpened() = report("city_chooser_opened")

    // Catalog and search

    fun logOffer(offerName: String?) = report("offer", "name" to offerName)

    fun trackCategory(categoryId: Long?, catalogId: Any?) =
        report("category", "category_id" to categoryId, "catalog_id" to catalogId)

    fun search(query: String?) = report("search", "query" to query)

    fun logSearch(query: String?) = search(query)

    fun searchClick(screenName: String) = report("search_click", "screen" to screenName)

    fun categoriesClick(screenName: String) = report("categories_click", "screen" to screenName)

    fun scanClick(screenName: String) = report("scan_click", "screen" to screenName)

    fun logScan(screenName: String) = scanClick(screenName)

    fun voiceSearchClick(screenName: String) = report("voice_search_click", "screen" to screenName)

    fun voiceSearch(screenName: String) = voiceSearchClick(screenName)

    fun logVoiceSearch(screenName: String) = voiceSearchClick(screenName)

    fun viewPromotion(promotion: Any, items: List<Any?>) =
        report("view_promotion", "promotion" to promotion.toString(), "items" to items.size)

    // Products: screen, list, source, then the product's name, id and price

    fun viewItem(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("view_item", screen, list, source, name, id, price)

    fun selectItem(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("select_item", screen, list, source, name, id, price)

    fun selectItem(item: Any, index: Int, pageName: String?) =
        report("select_item", "item" to item.toString(), "index" to index, "page" to pageName)

    fun logSelectItem(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        selectItem(screen, list, source, name, id, price)

    fun itemClick(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("item_click", screen, list, source, name, id, price)

    fun productAction(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("product_action", screen, list, source, name, id, price)

    fun logPriceChange(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("price_change", screen, list, source, name, id, price)

    fun buyOneClick(screen: String?, list: String?, source: String?, name: String?, id: Any?, price: Any?) =
        product("buy_one_click", screen, list, source, name, id, price)

    fun addToCart(
        screen: String?, store: String?, list: String?, source: String?,
        name: String?, id: Any?, price: Any?, quantity: Any?,
    ) = product("add_to_cart", screen, list, source, name, id, price, "store" to store, "quantity" to quantity)

    fun logAddToCart(
        screen: String?, store: String?, list: String?, source: String?,
        name: String?, id: Any?, price: Any?, quantity: Any?,
    ) = addToCart(screen, store, list, source, name, id, price, quantity)

    fun addToCart(screenName: String, item: Any) =
        report("add_to_cart", "screen" to screenName, "item" to item.toString())

    fun removeFromCart(screenName: String, item: Any) =
        report("remove_from_cart", "screen" to screenName, "item" to item.toString())

    // Checkout and stores

    fun checkout(quantity: Number, skuQuantity: Number, amount: Number) =
        report("checkout", "quantity" to quantity, "sku_quantity" to skuQuantity, "amount" to amount)

    fun logDeliveryCart(totalPrice: Double, items: List<Any?>) =
        report("delivery_cart", "total_price" to totalPrice, "items" to items.size)

    fun logPickup() = report("pickup")

    fun logStoresOpened(cartSize: Number, lines: Number, amount: Number) =
        report("stores_opened", "cart_size" to cartSize, "lines" to lines, "amount" to amount)

    fun logStoreDetailsShown(availableId: Any?, items: Int, completeId: Any?) =
        report("store_details", "available_id" to availableId, "items" to items, "complete_id" to completeId)

    fun logStoreSelected(availableId: Any?, items: Int, address: String?, hasAllItems: Boolean, completeId: Any?) =
        report(
            "store_selected", "available_id" to availableId, "items" to items, "address" to address,
            "has_all_items" to hasAllItems, "complete_id" to completeId,
        )

    fun storeConfirmed(cartSize: Int, lines: Int, address: String?, hasAllItems: Boolean, amount: Number) =
        report(
            "store_confirmed", "cart_size" to cartSize, "lines" to lines, "address" to address,
            "has_all_items" to hasAllItems, "amount" to amount,
        )

    fun trackFilter(screenName: String, filterName: String) =
        report("filter", "screen" to screenName, "filter" to filterName)

    fun trackMapTab(screenName: String) = report("map_tab", "screen" to screenName)

    fun trackListTab(screenName: String) = report("list_tab", "screen" to screenName)

    fun addressClicked(screenName: String) = report("address_click", "screen" to screenName)

    fun checkoutStarted(screenName: String) = report("checkout_start", "screen" to screenName)

    fun logOrderPlaced(order: Any?, store: Any?, method: String) =
        report("order_placed", "order" to order, "store" to store, "method" to method)
}
