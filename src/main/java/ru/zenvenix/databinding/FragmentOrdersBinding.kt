package ru.zenvenix.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** View binding of layout fragment_orders, program A's views (written by hand; the build generates no bindings). */
class FragmentOrdersBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val recycler: RecyclerView,
    @JvmField val pagerShimmers: PagerShimmersBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrdersBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentOrdersBinding(
                view as FrameLayout,
                required(R.id.toolbar),
                required(R.id.recycler),
                PagerShimmersBinding.bind(required(R.id.pager_shimmers)),
            )
        }
    }
}
