package listener

import app.sheet.ViewAction

/** Where an image sheet's state hands the sheet's actions: its view model's onAction. */
fun interface ImageEventListener {
    fun onEvent(action: ViewAction)
}
