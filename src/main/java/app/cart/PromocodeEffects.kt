package app.cart

import android.content.Context
import app.state4.TextValue2
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.databinding.BottomSheetPromocodeBinding

/*
 * The promo code sheet of the cart (CartEffectHandler): the promo code row's add/change buttons open it, its apply
 * button sends the typed code, and the view model closes it when the code is applied or shows the error under the field.
 */

/** What the sheet shows: the code to put in the field (null keeps what is typed) and the error under it. */
class PromocodeInput(val data: String?, val errorText: TextValue2?)

class PromocodeSheet(val promocode: PromocodeInput) : CartScreenEffect()

/** Closes the promo code sheet. */
object DismissEffect : CartScreenEffect()

/** The code typed in the sheet, sent by its apply button. */
class PromoCodeEntered(val code: String) : CartUserAction()

/** The promo code sheet's holder (CartFragment.holder): its dialog and binding, both null while no sheet is open. */
class PromocodeDialog(val context: Context) {
    var dialog: BottomSheetDialog? = null
    var binding: BottomSheetPromocodeBinding? = null
}
