package app.profile.address

/** The select-delivery dialog's region row and arrow: the region selection. */
object RetryEvent : RegionEvent()

/** The select-delivery dialog's delivery button. */
object DismissEvent : RegionEvent()

/** The select-delivery dialog's pickup button. */
object BackEvent : RegionEvent()
