package app.productdetails

/** The important-product sheet's answer (ProductDetailsResultHandler kind 0): assign the product shown. */
object BundlesTitle : ClickableEvent()
