package app.cart

/*
 * The cart button's routes by checkout stage, as CartEffectHandler handles them: sign-in for a guest
 * (MainActivity.openAuth) and the delivery address (main_address_selection_navigation).
 */
object NavigateMainAddress : CartScreenEffect()

object NavigateCartMain : CartScreenEffect()
