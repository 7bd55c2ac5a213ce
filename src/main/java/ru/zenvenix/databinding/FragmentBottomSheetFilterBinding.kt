package ru.zenvenix.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** Binding of fragment_bottom_sheet_filter (CatalogFilterFragment, BindingStateRenderer kind 2). */
class FragmentBottomSheetFilterBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val sheetContainer: View,
    @JvmField val close: View,
    @JvmField val clear: TextView,
    @JvmField val filterList: RecyclerView,
    @JvmField val tvCount: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentBottomSheetFilterBinding = FragmentBottomSheetFilterBinding(
            root as LinearLayout,
            root.findViewById<View>(R.id.sheet_container)!!,
            root.findViewById<View>(R.id.close)!!,
            root.findViewById<TextView>(R.id.clear)!!,
            root.findViewById<RecyclerView>(R.id.filter_list)!!,
            root.findViewById<TextView>(R.id.tv_count)!!,
        )
    }
}
