package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.quarovex.gorzdrav.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** View binding of layout welcome_activity (written by hand; the build generates no bindings). */
class WelcomeActivityBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val pager: ViewPager2,
    @JvmField val controls: View,
    @JvmField val indicator: DotsIndicator,
    @JvmField val buttonSkip: View,
    @JvmField val buttonNext: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = WelcomeActivityBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.pager),
            rootView.requireViewById(R.id.controls),
            rootView.requireViewById(R.id.indicator),
            rootView.requireViewById(R.id.buttonSkip),
            rootView.requireViewById(R.id.buttonNext),
        )
    }
}
