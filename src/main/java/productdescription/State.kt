package productdescription

import listener.ImageEventListener
import app.sheet.ViewState

/**
 * As a data class, equality and copy also include the listener.
 */
data class State(
    val imageURL: String,
    val description: CharSequence,
    val footnotes: List<String>,
    val eventListener: ImageEventListener,
) : ViewState()
