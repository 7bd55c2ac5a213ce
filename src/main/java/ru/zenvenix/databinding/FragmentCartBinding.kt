package ru.zenvenix.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** View binding of layout fragment_cart for program A's cart tab (written by hand; the build generates no bindings): its list. */
class FragmentCartBinding private constructor(
    private val rootView: FrameLayout,
    val rvCart: RecyclerView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentCartBinding = FragmentCartBinding(
            root as FrameLayout,
            ViewBindings.findChildViewById(root, R.id.rv_cart)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_cart)),
        )
    }
}
