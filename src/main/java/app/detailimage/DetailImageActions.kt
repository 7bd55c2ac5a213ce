package app.detailimage

/** The gallery's close button (DetailImageFragment). */
object CloseIntent : DetailImageIntent()

/** The gallery's share button. */
object ShareIntent : DetailImageIntent()

/** Closes the gallery (the view model's answer to CloseIntent). */
object NoOpEvent : DetailImageEvent()

/** Shares [url], the product's link (the answer to ShareIntent). */
data class ShareLinkEvent(val url: String) : DetailImageEvent()
