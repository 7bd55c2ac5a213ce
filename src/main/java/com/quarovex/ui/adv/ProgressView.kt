/*
 * Draws a horizontal row of equal-width progress segments, one per slide duration, separated by
 * fixed gaps. setDurations must run before the start, pause, resume and seek methods, since the
 * segments list stays empty until then. currentIndex marks the active segment; seekTo restarts
 * every segment and begins the chosen one. A finish reported by any segment is forwarded to the
 * listener's onFinished.
 */
package com.quarovex.ui.adv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ProgressView @JvmOverloads constructor(context: Context,
											 attrs: AttributeSet? = null,
											 defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ProgressSegment.SegmentCallback {

	companion object {
		/**
		 * Zero width with weight 1 makes all segments share the free width equally.
		 */
		private val segmentParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
		private val gapParams = LayoutParams(10, LayoutParams.WRAP_CONTENT)
	}

	private val segments: ArrayList<ProgressSegment> = ArrayList()

	/**
	 * Stays -1 until setDurations sets it to the number of durations.
	 */
	private var segmentCount = -1

	private var currentIndex = 0

	private var listener: Listener? = null

	interface Listener {
		fun onFinished()
	}

	init {
		orientation = HORIZONTAL
	}

	private fun rebuildSegments() {
		segments.clear()
		removeAllViews()
		for (i in 0 until segmentCount) {
			val segment = createSegment()
			segments.add(segment)
			addView(segment)
			// Gaps go only between segments, so 3 durations give 3 segments and 2 gaps, 5 child
			// views.
			if (i + 1 < segmentCount) {
				val space = createGap()
				addView(space)
			}
		}
	}

	private fun createSegment(): ProgressSegment {
		val progressBar = ProgressSegment(context)
		progressBar.layoutParams = segmentParams
		return progressBar
	}

	private fun createGap(): View {
		val space = View(context)
		space.layoutParams = gapParams
		return space
	}

	override fun onSegmentFinished(bar: ProgressSegment) {
		listener?.onFinished()
	}

	override fun onSegmentStarted(bar: ProgressSegment) {

	}

	fun resetAll() {
		segments.forEach(ProgressSegment::reset)
	}

	fun startCurrent() {
		// Returns when the index is negative.
		if (currentIndex < 0) return
		segments[currentIndex].start()
	}

	fun pauseCurrent() {
		if (currentIndex < 0) return
		segments[currentIndex].pause()
	}

	fun seekTo(from: Int) {
		currentIndex = from
		segments.indices.forEach { i ->
			segments[i].resume()
			segments[i].clearProgress()
		}
		segments[from].begin()
	}

	fun resumeCurrent() {
		if (currentIndex < 0) return
		segments[currentIndex].resume()
	}

	fun setDurations(durations: LongArray) {
		// resetAll acts on the old segments just before they are discarded.
		resetAll()
		segmentCount = durations.size
		rebuildSegments()
		segments.indices.forEach { i ->
			run {
				segments[i].setDuration(durations[i])
				// Every segment reports back here, so each segment's finish reaches
				// onSegmentFinished.
				segments[i].setCallback(this)
			}
		}
	}

	fun setListener(listener: Listener?) {
		this.listener = listener
	}
}
