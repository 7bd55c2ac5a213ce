package ru.zenvenix.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** View binding of layout fragment_order_details (written by hand; the build generates no bindings). */
class FragmentOrderDetailsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val recycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrderDetailsBinding =
            FragmentOrderDetailsBinding(view as LinearLayout, view.findViewById(R.id.toolbar)!!, view.findViewById(R.id.recycler)!!)
    }
}
