/*
 * View state holding the promo image URL, its rendered description and listener.
 */
package valvalin

import listener.ImageEventListener
import app.sheet.ViewState

data class State(
    val imageURL: String,
    val description: CharSequence,
    val eventListener: ImageEventListener,
) : ViewState()
