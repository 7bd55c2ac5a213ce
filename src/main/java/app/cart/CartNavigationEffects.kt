package app.cart

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams

/*
 * The cart's routes, as CartEffectHandler handles them: sign-in for a guest (MainActivity.openAuth), the delivery
 * address (main_address_selection_navigation), the catalog tab (CloseEffect: the router's onError) and pickup's pharmacy
 * choice (StoreSelectionRequest: store_selection_navigation; CartViewModel2.2 posts it as OpenStoreSelection).
 */
object NavigateMainAddress : CartScreenEffect()

object NavigateCartMain : CartScreenEffect()

object CloseEffect : CartScreenEffect()

class StoreSelectionRequest(val params: StoreSelectionParams) : CartScreenEffect()

/** The delivery payment cell's tap (CartViewModel2.2 posts it as OpenPaymentMethods): the payment cards sheet. */
object CardsDialogRequest : CartScreenEffect()
