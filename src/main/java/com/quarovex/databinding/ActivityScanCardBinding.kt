package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout activity_scan_card (written by hand; the build generates no bindings). */
class ActivityScanCardBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val toolbarTitle: TextView,
    @JvmField val helpText: TextView,
    @JvmField val enterByHand: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = ActivityScanCardBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.toolbar),
            rootView.requireViewById(R.id.toolbarTitle),
            rootView.requireViewById(R.id.helpText),
            rootView.requireViewById(R.id.enterByHand),
        )
    }
}
