package com.quarovex.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of layout fragment_bonuses_history_list (written by hand; the build generates no bindings): the list is the root. */
class FragmentBonusesHistoryListBinding private constructor(
    private val rootView: RecyclerView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): RecyclerView = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = (rootView as RecyclerView).let { FragmentBonusesHistoryListBinding(it, it) }
    }
}
