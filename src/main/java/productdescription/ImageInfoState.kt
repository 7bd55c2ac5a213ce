package productdescription

import listener.ImageEventListener
import app.sheet.ViewState

/**
 * The important-product description sheet's state (FenneLioDescriptionBottomSheet).
 * As a data class, equality and copy also include the listener.
 */
data class ImageInfoState(
    val imageURL: String,
    val description: CharSequence,
    val footnotes: List<String>,
    val eventListener: ImageEventListener,
) : ViewState()
