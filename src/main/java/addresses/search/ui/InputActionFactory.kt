/*
 * Constructor reference that turns input text into an InputAddressChanged event.
 */
package addresses.search.ui

internal val InputActionFactory = ::InputAddressChanged
