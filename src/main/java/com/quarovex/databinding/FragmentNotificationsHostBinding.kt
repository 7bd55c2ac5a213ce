package com.quarovex.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_notifications_host (written by hand; the build generates no bindings). */
class FragmentNotificationsHostBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tabLayout: TabLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentNotificationsHostBinding(
            rootView as LinearLayout,
            rootView.requireViewById(R.id.tabLayout),
        )
    }
}
