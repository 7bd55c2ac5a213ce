package com.quarovex.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_offers (written by hand; the build generates no bindings). */
class FragmentOffersBinding private constructor(
    private val rootView: RecyclerView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): RecyclerView = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentOffersBinding(rootView as RecyclerView, rootView.requireViewById(R.id.recyclerView))
    }
}
