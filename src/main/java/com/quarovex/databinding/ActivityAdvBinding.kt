package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.quarovex.gorzdrav.R
import com.quarovex.ui.adv.ProgressView

/** View binding of layout activity_adv (written by hand; the build generates no bindings). */
class ActivityAdvBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val pager: ViewPager2,
    @JvmField val progress: ProgressView,
    @JvmField val close: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = ActivityAdvBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.pager),
            rootView.requireViewById(R.id.progress),
            rootView.requireViewById(R.id.close),
        )
    }
}
