package app.productdetails

/** Base of the product screen's actions. */
abstract class DateItem : ClickableEvent()
