package app.cart.changes

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.databinding.BottomSheetCartChangesBinding

/** The cart-changed sheet's holder (CartEffectHandler): its dialog and binding, both null until the sheet is built. */
class CartChangesDialog(val context: Context) {
    var dialog: BottomSheetDialog? = null
    var binding: BottomSheetCartChangesBinding? = null
}
