/*
 * Holds an optional promo code along with optional error text.
 */
package cartdialog

import app.state4.TextValue2

data class PromocodeState(val promocode: String?, val errorText: TextValue2?)
