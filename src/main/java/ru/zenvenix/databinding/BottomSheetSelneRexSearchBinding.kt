package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of bottom_sheet_medical_reminder_search (the reminder's medicine search sheet). */
class BottomSheetSelneRexSearchBinding private constructor(
    private val rootView: LinearLayout,
    val search: SearchBarBinding,
    val productList: RecyclerView,
    val emptySearchItem: EmptySearchItemBinding,
    val addMedicine: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The sheet's search bar: cancel text, scan button, query field. */
    class SearchBarBinding(private val rootView: ConstraintLayout, val dateText: TextView, val iconButton: View, val counterButton: AppCompatEditText) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /** The empty-result block of the sheet. */
    class EmptySearchItemBinding(private val rootView: LinearLayout, val addMedicineTv: TextView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetSelneRexSearchBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_medical_reminder_search, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): BottomSheetSelneRexSearchBinding {
            val empty: LinearLayout = find(root, R.id.empty_search_item)
            val search: ConstraintLayout = find(root, R.id.search)
            return BottomSheetSelneRexSearchBinding(
                root as LinearLayout,
                SearchBarBinding(search, find(search, R.id.cancel), find(search, R.id.card_scan), find(search, R.id.editText_search)),
                find(root, R.id.product_list),
                EmptySearchItemBinding(empty, find(empty, R.id.add_medicine_tv)),
                find(root, R.id.add_medicine),
            )
        }

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
