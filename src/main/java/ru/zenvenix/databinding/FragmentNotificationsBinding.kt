package ru.zenvenix.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** View binding of layout fragment_notifications (written by hand; the build generates no bindings). */
class FragmentNotificationsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField internal val telvoriaControl: TelvoriaControlView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentNotificationsBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentNotificationsBinding(
                view as LinearLayout,
                required(R.id.toolbar),
                required(R.id.telvoria_control),
                required(R.id.swipe_refresh),
                required(R.id.recycler_view),
            )
        }
    }
}
