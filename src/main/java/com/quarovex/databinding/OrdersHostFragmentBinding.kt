package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout orders_host_fragment (written by hand; the build generates no bindings). */
class OrdersHostFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val consumerContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = OrdersHostFragmentBinding(
            rootView as LinearLayout,
            rootView.requireViewById(R.id.tabLayout),
            rootView.requireViewById(R.id.consumerContainer),
        )
    }
}
