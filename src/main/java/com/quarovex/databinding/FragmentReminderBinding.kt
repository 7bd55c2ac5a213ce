package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_reminder (written by hand; the build generates no bindings). */
class FragmentReminderBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val emptyView: View,
    @JvmField val addReminder: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentReminderBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.tabLayout),
            rootView.requireViewById(R.id.recyclerView),
            rootView.requireViewById(R.id.emptyView),
            rootView.requireViewById(R.id.addReminder),
        )
    }
}
