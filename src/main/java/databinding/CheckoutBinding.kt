package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** View binding of layout fragment_checkout (written by hand; the build generates no bindings). */
class CheckoutBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ToolbarView,
    @JvmField val recycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CheckoutBinding =
            CheckoutBinding(view as LinearLayout, view.findViewById(R.id.toolbar)!!, view.findViewById(R.id.recycler)!!)
    }
}
