package app.profile.address

/** Pickup chosen in the select-delivery dialog: the address selection for pickup. */
object ConfirmAddress : AddressEvent()

/** Delivery chosen in the select-delivery dialog: the address selection for delivery. */
object CancelAddress : AddressEvent()

/** The region row of the select-delivery dialog: the region selection screen. */
object OpenRegionSelection : AddressEvent()
