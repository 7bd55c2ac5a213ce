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

/** Binding of fragment_bottom_sheet_cards, the payment cards sheet. */
class FragmentBottomSheetCardsBinding private constructor(
    private val rootView: LinearLayout,
    val tvManage: TextView,
    val recCards: RecyclerView,
    val btnSave: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetCardsBinding {
            val root = inflater.inflate(R.layout.fragment_bottom_sheet_cards, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentBottomSheetCardsBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentBottomSheetCardsBinding(root as LinearLayout, find(R.id.tv_manage), find(R.id.rec_cards), find(R.id.btn_save))
        }
    }
}
