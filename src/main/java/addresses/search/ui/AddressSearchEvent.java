package addresses.search.ui;

import app.sheet.ViewAction;

/**
 * Действия экрана поиска адреса, передаваемые во ViewModel.
 */
public abstract class AddressSearchEvent extends ViewAction {

}
