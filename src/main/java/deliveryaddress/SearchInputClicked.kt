package deliveryaddress

/** The address field (or its title) was tapped: the address search opens. */
data object SearchInputClicked : DeliveryBaseAction()
