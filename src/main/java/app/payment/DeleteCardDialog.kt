package app.payment

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.databinding.BottomSheetDeletePaymentCardBinding

/**
 * The payment cards sheet's delete confirmation (CardsBottomSheet): its dialog and binding, both null until the sheet
 * is built, and what confirming does.
 */
class DeleteCardDialog(val context: Context, val onConfirm: () -> Unit) {
    var dialog: BottomSheetDialog? = null
    var binding: BottomSheetDeletePaymentCardBinding? = null
}
