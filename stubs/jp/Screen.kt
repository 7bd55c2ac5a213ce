package jp

/** Stand-in for the in-app survey SDK's screen names (see [Router]). */
data class Screen(val name: String) {
    companion object {
        fun order() = Screen("order")
        fun buyNow() = Screen("buy_now")
    }
}
