package addresses.search.ui

import address.AddressSuggestItem

/** Элемент адреса в списке адресов */
internal data class AddressClicked(val item: AddressSuggestItem) : AddressSearchEvent()
