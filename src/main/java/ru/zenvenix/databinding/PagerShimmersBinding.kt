package ru.zenvenix.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R

/** View binding of layout pager_shimmers (written by hand; the build generates no bindings). */
class PagerShimmersBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val recycler: RecyclerView,
    @JvmField val shimmerContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): PagerShimmersBinding {
            val recycler = view.findViewById<RecyclerView>(R.id.recycler)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler))
            return PagerShimmersBinding(view as FrameLayout, recycler, view)
        }
    }
}
