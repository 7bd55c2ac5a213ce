package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_ordered_products (written by hand; the build generates no bindings). */
class FragmentOrderedProductsBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentOrderedProductsBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.recyclerView),
        )
    }
}
