/*
 * Draws a horizontal row of progress bars, one per banner, with a 5-pixel spacer between
 * neighbours. The host sets the count first, which rebuilds the child views. Next come the
 * duration, which gives each bar its time in milliseconds and an end callback, and then the
 * current index, which recolours every bar and cancels running animations. After the image is
 * marked loaded, startProgressAt animates the current bar. When the animation ends, the listener
 * gets onBannerFinished with that bar's index. items and currentIndex are the state these calls
 * share.
 */
package ru.zenvenix.ui.main.banners.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import app.banner.BannersListener
import app.banner.PausableProgressView
import app.banner.ProgressScaleAnimation
import ru.zenvenix.R

/**
 * Полоски прогресса сторис.
 */
class BannersProgressView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(
    context,
    attrs,
    0,
) {

    private var bannersListener: BannersListener? = null

    private var isAttachedToWindow = false

    private var isPaused = false

    private var isRunning = false

    /**
     * Width 0 with weight 1 makes the bars share the free width equally. All bars share this
     * single params object.
     */
    private val fullWidthParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    /**
     * The width is 5 raw pixels, not density-independent units.
     */
    private val dividerParams = LayoutParams(5, LayoutParams.WRAP_CONTENT)

    val items = ArrayList<PausableProgressView>()

    /**
     * The value -1 means no count has been set yet, so the rebuild in init creates no bars.
     */
    private var bannersCount = -1
    /**
     * This stays -1 until setCurrentBannerIndex is called. restartCurrentProgress does nothing
     * while it is negative.
     */
    private var currentIndex = -1

    init {
        orientation = HORIZONTAL
        rebuildItems()
    }

    /**
     * Проставляет прогрессам до индекса value активный цвет, остальным — вторичный,
     * и останавливает их анимации.
     *
     * @param value индекс рекламы, до которой нужно проставить прогрессы.
     */
    private fun setProgress(value: Int) {
        if (value < 0 || value >= items.size) return
        // Example: with value 2 and four bars, bars 0 and 1 get the active colour and bars 2 and 3
        // get the secondary colour. Every bar has its animation listener cleared, so the cancel
        // triggers no end callback.
        items.forEachIndexed { index, pausableProgressView ->
            when (index) {
                in 0 until value -> {
                    pausableProgressView.maxProgress.setBackgroundResource(R.color.banner_progress_max_active)
                    pausableProgressView.maxProgress.visibility = View.VISIBLE
                    pausableProgressView.progressAnimation?.run {
                        setAnimationListener(null)
                        cancel()
                    }
                }

                in (value until items.size) -> {
                    pausableProgressView.maxProgress.setBackgroundResource(R.color.banner_progress_secondary)
                    pausableProgressView.maxProgress.visibility = View.VISIBLE
                    pausableProgressView.progressAnimation?.run {
                        setAnimationListener(null)
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Each rebuild discards the old bars together with their durations, callbacks, image flags and
     * animations. A count of 3 gives the children bar, spacer, bar, spacer, bar.
     */
    fun rebuildItems() {
        items.clear()
        removeAllViews()
        for (index in 0 until bannersCount) {
            val pausableProgress = PausableProgressView(context)
            pausableProgress.layoutParams = fullWidthParams
            items.add(pausableProgress)
            addView(pausableProgress)
            if (index + 1 < bannersCount) {
                val v = View(context)
                v.layoutParams = dividerParams
                addView(v)
            }
        }
    }

    /**
     * Marks the current animation paused with pausedAt reset to 0. An animation that is
     * already paused is left untouched.
     */
    fun restartCurrentProgress() {
        if (currentIndex >= 0) {
            items[currentIndex].progressAnimation?.apply {
                if (!paused) {
                    pausedAt = 0L
                    paused = true
                }
            }
        }
    }

    fun startProgressAt(index: Int) {
        // Every bar is reset first, which also cancels any earlier animation on this index.
        setProgress(index)
        val progress = items[index]
        // If the image is not loaded, the bar keeps its static secondary background and no timer
        // runs.
        if (!progress.imageLoaded) return
        progress.maxProgress.visibility = View.GONE

        val startScale = 0.0f
        val endScale = 1.0f
        val animation = ProgressScaleAnimation(
            startScale,
            endScale,
            1.0f,
            1.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
        )
        animation.apply {
            // The duration comes from setBannerDuration. For example, setBannerDuration(5) gives
            // 5000 ms.
            duration = progress.duration
            interpolator = LinearInterpolator()
            // fillAfter keeps the bar drawn at its final state after the end, until setProgress
            // cancels it.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The callback is the one from setBannerDuration, which forwards this bar's
                    // index to the listener.
                    progress.callback?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        // The animation is stored so that restartCurrentProgress, setProgress and the host's
        // onDestroy can reach it.
        progress.progressAnimation = animation
        progress.frontProgress.startAnimation(animation)
    }

    fun setBannerDuration(duration: Int) {
        // This only configures bars that already exist, so it must follow setBannersCount, whose
        // rebuild would otherwise wipe these values. Each callback captures its own index.
        items.forEachIndexed { index, pausableProgressView ->
            pausableProgressView.duration = duration * 1000L
            pausableProgressView.callback = {
                bannersListener?.onBannerFinished(index)
            }
        }
    }

    fun setBannersCount(bannersCount: Int) {
        // If the count is unchanged, the existing bars and their settings are kept.
        if (this.bannersCount != bannersCount) {
            this.bannersCount = bannersCount
            rebuildItems()
        }
    }

    fun setBannersListener(listener: BannersListener) {
        bannersListener = listener
    }

    fun setCurrentBannerIndex(index: Int) {
        setProgress(index)
        // An index that is out of range leaves the bars as they are, but it is still stored as
        // current.
        currentIndex = index
    }

    fun setImageLoaded(isImageLoaded: Boolean) {
        // currentIndex must already point at an existing bar, or the list access throws.
        items[currentIndex].imageLoaded = isImageLoaded
    }
}
