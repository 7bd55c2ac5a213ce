package addresses.search.ui

/** Ввод текста в поиск адреса */
internal data class InputAddressChanged(val text: String) : AddressSearchEvent()
