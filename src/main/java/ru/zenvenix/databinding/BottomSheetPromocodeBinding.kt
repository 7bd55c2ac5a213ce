package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of bottom_sheet_promocode, the cart's promo code sheet. */
class BottomSheetPromocodeBinding private constructor(
    private val rootView: LinearLayout,
    val etInput: EditText,
    val icClearInput: ImageView,
    val tvInputError: TextView,
    val btnApply: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomSheetPromocodeBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_promocode, null, false))

        @JvmStatic
        fun bind(root: View): BottomSheetPromocodeBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BottomSheetPromocodeBinding(
                root as LinearLayout, find(R.id.et_input), find(R.id.ic_clear_input), find(R.id.tv_input_error), find(R.id.btn_apply)
            )
        }
    }
}
