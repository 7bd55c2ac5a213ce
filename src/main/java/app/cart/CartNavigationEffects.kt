package app.cart

/*
 * The cart's routes, as CartEffectHandler handles them: sign-in for a guest (MainActivity.openAuth), the delivery
 * address (main_address_selection_navigation) and the catalog tab (CloseEffect: the router's onError).
 */
object NavigateMainAddress : CartScreenEffect()

object NavigateCartMain : CartScreenEffect()

object CloseEffect : CartScreenEffect()
