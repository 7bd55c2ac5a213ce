package app.productdetails

import app.sheet.ViewAction

/** Base of the product screen's actions. */
abstract class DateItem : ViewAction()
