package analytics

import android.content.Context
import android.util.Log

/**
 * Program B's logger facade: each call writes one line to logcat under the tag "AppLogger", named
 * after the call, with its arguments (screens, events, cart and checkout items, app opens).
 */
object AppLogger {

    private fun write(name: String, args: Array<out Any?>) {
        Log.d("AppLogger", if (args.isEmpty()) name else "$name ${args.joinToString(" | ")}")
    }

    fun init(context: Context) = write("init", arrayOf(context.packageName))
    fun log(vararg args: Any?) = write("log", args)
    fun event(vararg args: Any?) = write("event", args)
    fun logEvent(vararg args: Any?) = write("event", args)
    fun param(vararg args: Any?) = write("param", args)
    fun trackParam(vararg args: Any?) = write("param", args)
    fun setValue(vararg args: Any?) = write("param", args)
    fun screen(vararg args: Any?) = write("screen", args)
    fun screenView(vararg args: Any?) = write("screen", args)
    fun logScreen(vararg args: Any?) = write("screen", args)
    fun trackScreen(vararg args: Any?) = write("screen", args)
    fun setScreen(vararg args: Any?) = write("screen", args)
    fun search(vararg args: Any?) = write("search", args)
    fun logAppOpen(vararg args: Any?) = write("app_open", args)
    fun logCategory(vararg args: Any?) = write("category", args)
    fun logDelivery(vararg args: Any?) = write("delivery", args)
    fun logItemClick(vararg args: Any?) = write("item_click", args)
    fun productClick(vararg args: Any?) = write("item_click", args)
    fun selectItem(vararg args: Any?) = write("item_click", args)
    fun addItem(vararg args: Any?) = write("add_to_cart", args)
    fun addToCart(vararg args: Any?) = write("add_to_cart", args)
    fun logAddToCart(vararg args: Any?) = write("add_to_cart", args)
    fun removeItem(vararg args: Any?) = write("remove_from_cart", args)
    fun removeFromCart(vararg args: Any?) = write("remove_from_cart", args)
    fun logRemoveFromCart(vararg args: Any?) = write("remove_from_cart", args)
    fun checkoutAmount(vararg args: Any?) = write("checkout", args)
    fun checkoutItems(vararg args: Any?) = write("checkout", args)
    fun onUserUpdated(vararg args: Any?) = write("user_updated", args)
    fun logPurchase(vararg args: Any?) = write("purchase", args)
    fun logProductView(vararg args: Any?) = write("product_view", args)
    fun logContentView(vararg args: Any?) = write("content_view", args)
}
