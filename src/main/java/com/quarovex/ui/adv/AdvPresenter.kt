package com.quarovex.ui.adv

import com.quarovex.valueobject.Adv

/**
 * Plays AdvActivity's slides in turn: the current slide's segment of [progress] fills over the
 * slide's duration, then the next slide is scrolled to; the last one stays on screen.
 */
class AdvPresenter(private val progress: ProgressView, private val callback: Callback) : ProgressView.Listener {

	interface Callback {
		fun onSlidesReady()
		fun scrollToSlide(slide: Adv)
		fun onSlideTapped()
	}

	private var slides: List<Adv> = emptyList()

	private var current = 0

	fun setSlides(slides: List<Adv>) {
		this.slides = slides
		current = 0
		progress.setDurations(LongArray(slides.size) { slides[it].duration })
		progress.setListener(this)
		callback.onSlidesReady()
	}

	fun start() {
		if (slides.isEmpty()) return
		progress.seekTo(current)
	}

	fun next() {
		if (current + 1 >= slides.size) return
		current++
		callback.scrollToSlide(slides[current])
	}

	/** Goes back one slide; on the first one, plays it again from the start. */
	fun previous() {
		if (slides.isEmpty()) return
		if (current > 0) {
			current--
			callback.scrollToSlide(slides[current])
		} else {
			progress.seekTo(0)
		}
	}

	fun pause() {
		if (slides.isNotEmpty()) progress.pauseCurrent()
	}

	fun resume() {
		if (slides.isNotEmpty()) progress.resumeCurrent()
	}

	fun stop() = pause()

	fun destroy() {
		progress.setListener(null)
		progress.resetAll()
	}

	override fun onFinished() = next()
}
