package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** Binding of fragment_bottom_sheet_filter_check_list (FilterCheckListBottomSheetFragment). */
class FragmentBottomSheetFilterCheckListBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tvTitle: TextView,
    @JvmField val recChecking: RecyclerView,
    @JvmField val btnApply: View,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetFilterCheckListBinding {
            val root = inflater.inflate(R.layout.fragment_bottom_sheet_filter_check_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentBottomSheetFilterCheckListBinding(
                root as LinearLayout,
                root.findViewById<TextView>(R.id.tv_title)!!,
                root.findViewById<RecyclerView>(R.id.rec_checking)!!,
                root.findViewById<View>(R.id.btn_apply)!!,
            )
        }
    }
}
