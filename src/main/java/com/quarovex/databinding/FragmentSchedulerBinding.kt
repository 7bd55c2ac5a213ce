package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_scheduler (written by hand; the build generates no bindings). */
class FragmentSchedulerBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val left: View,
    @JvmField val period: TextView,
    @JvmField val right: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentSchedulerBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.tabLayout),
            rootView.requireViewById(R.id.left),
            rootView.requireViewById(R.id.period),
            rootView.requireViewById(R.id.right),
            rootView.requireViewById(R.id.recyclerView),
        )
    }
}
