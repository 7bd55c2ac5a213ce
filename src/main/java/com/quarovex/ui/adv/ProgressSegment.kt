package com.quarovex.ui.adv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

/** One segment of ProgressView: a bar that fills over its duration and tells its callback when it starts and finishes. */
class ProgressSegment(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    interface SegmentCallback {
        fun onSegmentStarted(bar: ProgressSegment)
        fun onSegmentFinished(bar: ProgressSegment)
    }

    private var duration = 0L
    private var callback: SegmentCallback? = null
    private var animator: ObjectAnimator? = null

    init {
        max = MAX
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setCallback(callback: SegmentCallback?) {
        this.callback = callback
    }

    /** Fills from the start over the duration; a finished fill (not a cancelled one) reports to the callback. */
    fun begin() {
        animator?.cancel()
        progress = 0
        animator = ObjectAnimator.ofInt(this, "progress", 0, MAX).apply {
            duration = this@ProgressSegment.duration
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) callback?.onSegmentFinished(this@ProgressSegment)
                }
            })
            start()
        }
        callback?.onSegmentStarted(this)
    }

    /** Begins the fill unless it is already under way, in which case a paused fill goes on. */
    fun start() {
        val running = animator
        if (running == null || !running.isStarted) begin() else resume()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /** Stops the fill and empties the bar. */
    fun clearProgress() {
        animator?.cancel()
        animator = null
        progress = 0
    }

    fun reset() {
        clearProgress()
    }

    private companion object {
        const val MAX = 1000
    }
}
