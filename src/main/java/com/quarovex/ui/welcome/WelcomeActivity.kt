/*
 * Shows the first-run welcome slides and leads the user to the city chooser. The pager holds four
 * content slides plus a trailing empty placeholder. Skip, Next on the last content slide, and a
 * swipe onto the placeholder all end in openCityChooser, which also closes this screen. Page
 * selections are reported to Analytics and to the Tracker stage.
 */
package com.quarovex.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import reactivecircus.flowbinding.android.view.clicks
import com.quarovex.databinding.WelcomeActivityBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.city_choose.CityChooseActivity
import com.quarovex.valueobject.WelcomeSlide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import base.BaseActivity
import analytics.Analytics
import analytics.Tracker
import analytics.WelcomeStep
import slides.WelcomeSlidesAdapter

class WelcomeActivity : BaseActivity() {

    private val viewBinding: WelcomeActivityBinding by viewBinding(WelcomeActivityBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.welcome_activity)
        Analytics.logWelcomeOpened()

        // Skip first logs the step of the slide on screen, then leaves for the city chooser from
        // any page.
        viewBinding.buttonSkip.clicks().onEach {
            trackCurrentSlideChange()
            openCityChooser()
        }.launchIn(lifecycleScope)

        viewBinding.buttonNext.clicks().onEach {
            val currentItem: Int = viewBinding.pager.currentItem
            // A missing adapter counts as 0 items, which also opens the city chooser.
            val itemsCount = viewBinding.pager.adapter?.itemCount ?: 0

            // The last slide is an empty placeholder, so the city chooser opens instead of showing it.
            if (itemsCount > currentItem + 2) {
                // With five items: on page 2, 5 > 4, so the pager moves to page 3; on page 3, 5 >
                // 5 fails and the chooser opens.
                viewBinding.pager.setCurrentItem(currentItem + 1, true)
            } else {
                openCityChooser()
            }
        }.launchIn(lifecycleScope)

        val slides = mutableListOf<WelcomeSlide>().apply {
            add(
                WelcomeSlide(
                    R.drawable.welcome_img_1,
                    getString(R.string.welcome_title_1),
                    getString(R.string.welcome_text_1),
                )
            )
            add(
                WelcomeSlide(
                    R.drawable.welcome_img_2,
                    getString(R.string.welcome_title_2),
                    getString(R.string.welcome_text_2),
                )
            )
            add(
                WelcomeSlide(
                    R.drawable.welcome_img_3,
                    getString(R.string.welcome_title_3),
                    getString(R.string.welcome_text_3),
                )
            )
            add(
                WelcomeSlide(
                    R.drawable.welcome_img_4,
                    getString(R.string.welcome_title_4),
                    getString(R.string.welcome_text_4),
                )
            )
            // Placeholder at index 4 (slides.size - 1); SlidePageListener reacts to it by fading
            // the controls and opening the city chooser.
            add(WelcomeSlide(0, "", ""))
        }

        viewBinding.pager.adapter = WelcomeSlidesAdapter(this, slides)
        viewBinding.indicator.setViewPager2(viewBinding.pager)

        viewBinding.pager.registerOnPageChangeCallback(SlidePageListener(slides, this))

        // Reports the first slide at startup; later slides are reported from
        // SlidePageListener.onPageSelected.
        trackSlideSelected(0)
    }

    private fun trackCurrentSlideChange() {
        Analytics.logSlideStep(
            when (viewBinding.pager.currentItem) {
                0 -> WelcomeStep.FIRST
                1 -> WelcomeStep.SECOND
                2 -> WelcomeStep.THIRD
                3 -> WelcomeStep.FOURTH
                else -> return
            }
        )
    }

    private fun trackSlideSelected(position: Int) {
        val tracker = Tracker
        // Pages 0 to 3 log their screen and then set and send Tracker stage 1 to 4; page 4 only
        // logs a screen; other positions do nothing.
        when (position) {
            0 -> {
                Analytics.logScreen("экран_ВелкамСлайд1")
                tracker.stage = 1
                tracker.sendStage(1)
            }
            1 -> {
                Analytics.logScreen("экран_ВелкамСлайд2")
                tracker.stage = 2
                tracker.sendStage(2)
            }
            2 -> {
                Analytics.logScreen("экран_ВелкамСлайд3")
                tracker.stage = 3
                tracker.sendStage(3)
            }
            3 -> {
                Analytics.logScreen("экран_ВелкамСлайд4")
                tracker.stage = 4
                tracker.sendStage(4)
            }
            4 -> Analytics.logScreen("экран_ВыборГорода")
            else -> return
        }
    }

    private class SlidePageListener(
        private val slides: List<WelcomeSlide>,
        private val activity: WelcomeActivity,
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Applies only while scrolling from the last content slide (index 3 of five) toward
            // the placeholder, so the controls fade as it comes in; for example, offset 0.25 gives
            // alpha 0.75.
            if (position == slides.size - 2) {
                activity.viewBinding.controls.alpha = 1 - positionOffset
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            activity.trackSlideSelected(position)
            // Selecting the placeholder opens the city chooser, so a swipe past the last content
            // slide ends the welcome flow.
            if (position == slides.size - 1) {
                activity.openCityChooser()
            }
        }

    }

    private fun openCityChooser() {
        Analytics.logCityChooserOpened()
        val intent = Intent(this, CityChooseActivity::class.java)
        intent.putExtra("arg_first_select", true)
        startActivity(intent)
        // Finishing removes this activity, so Back from the city chooser does not return to the
        // slides.
        finish()
    }

}
