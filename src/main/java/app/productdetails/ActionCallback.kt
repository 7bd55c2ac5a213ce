package app.productdetails

/** A yes/no answer handed to product details under [requestKey] (ProductDetailsResultHandler's other kinds). */
data class ActionCallback(val requestKey: String, val value: Boolean) : ClickableEvent()
