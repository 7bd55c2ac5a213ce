package com.quarovex.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of the cart's empty state (inside fragment_cart; written by hand): the view and its two buttons. */
class EmptyViewBinding private constructor(
    private val rootView: View,
    val emptyView: View,
    val catalog: View,
    val search: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = EmptyViewBinding(
            root,
            root.requireViewById(R.id.emptyView),
            root.requireViewById(R.id.catalog),
            root.requireViewById(R.id.search),
        )
    }
}
