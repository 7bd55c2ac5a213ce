package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of bottom_sheet_cart_changes, the cart-changed sheet. */
class BottomSheetCartChangesBinding private constructor(
    private val rootView: LinearLayout,
    val title: TextView,
    val description: TextView,
    val buttonConfirm: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomSheetCartChangesBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_cart_changes, null, false))

        @JvmStatic
        fun bind(root: View): BottomSheetCartChangesBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BottomSheetCartChangesBinding(root as LinearLayout, find(R.id.title), find(R.id.description), find(R.id.button_confirm))
        }
    }
}
