package com.quarovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_buy_now (written by hand; the build generates no bindings). */
class FragmentBuyNowBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val backButton: View,
    @JvmField val searchView: EditText,
    @JvmField val clear: View,
    @JvmField val allToday: CheckBox,
    @JvmField val allDay: CheckBox,
    @JvmField val tabLayout: TabLayout,
    @JvmField val progress: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBuyNowBinding {
            val root = inflater.inflate(R.layout.fragment_buy_now, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = FragmentBuyNowBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.backButton),
            rootView.requireViewById(R.id.searchView),
            rootView.requireViewById(R.id.clear),
            rootView.requireViewById(R.id.allToday),
            rootView.requireViewById(R.id.allDay),
            rootView.requireViewById(R.id.tabLayout),
            rootView.requireViewById(R.id.progress),
        )
    }
}
