package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of bottom_sheet_delete_payment_card, the payment cards sheet's delete confirmation. */
class BottomSheetDeletePaymentCardBinding private constructor(
    private val rootView: LinearLayout,
    val buttonConfirm: Button,
    val buttonReturn: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomSheetDeletePaymentCardBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_delete_payment_card, null, false))

        @JvmStatic
        fun bind(root: View): BottomSheetDeletePaymentCardBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BottomSheetDeletePaymentCardBinding(root as LinearLayout, find(R.id.button_confirm), find(R.id.button_return))
        }
    }
}
