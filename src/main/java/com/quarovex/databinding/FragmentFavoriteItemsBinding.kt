package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_favorite_items (written by hand; the build generates no bindings). */
class FragmentFavoriteItemsBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val contentView: View,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: View,
    @JvmField val search: View,
    @JvmField val catalog: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentFavoriteItemsBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.contentView),
            rootView.requireViewById(R.id.recyclerView),
            rootView.requireViewById(R.id.emptyView),
            rootView.requireViewById(R.id.search),
            rootView.requireViewById(R.id.catalog),
        )
    }
}
