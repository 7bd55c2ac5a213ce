package com.quarovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout activity_stores_for_order_2 (written by hand; the build generates no bindings). */
class ActivityStoresForOrder2Binding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: View,
    @JvmField val searchView: EditText,
    @JvmField val clear: View,
    @JvmField val checkboxGroup: View,
    @JvmField val allAvailable: CheckBox,
    @JvmField val allToday: CheckBox,
    @JvmField val allDay: CheckBox,
    @JvmField val tabLayout: TabLayout,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityStoresForOrder2Binding {
            val root = inflater.inflate(R.layout.activity_stores_for_order_2, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = ActivityStoresForOrder2Binding(
            rootView as LinearLayout,
            rootView.requireViewById(R.id.backButton),
            rootView.requireViewById(R.id.searchView),
            rootView.requireViewById(R.id.clear),
            rootView.requireViewById(R.id.checkboxGroup),
            rootView.requireViewById(R.id.allAvailable),
            rootView.requireViewById(R.id.allToday),
            rootView.requireViewById(R.id.allDay),
            rootView.requireViewById(R.id.tabLayout),
        )
    }
}
