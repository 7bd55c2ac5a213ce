package app.actions

data class WebView2(val url: String) : OrderEvent() {
    /**
     * toString prints the label WebView rather than the class name.
     */
    override fun toString(): String = "WebView(url=$url)"
}
