/*
 * Shows a full-screen pager of ad slides taken from the launch intent, with a segmented progress
 * strip that AdvPresenter drives. Swiping seeks the progress strip to the new page, and the
 * presenter's scrollToSlide callback moves the pager back, so the two stay in step. Touches on the
 * pager pause playback, step between slides or resume it. A URL emitted by the slides adapter is
 * opened as an intent, and the activity then finishes.
 */
package com.quarovex.ui.adv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.Adv
import com.quarovex.databinding.ActivityAdvBinding
import extensions.isValid
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import slides.AdvSlidesAdapter
import reactivecircus.flowbinding.android.view.clicks
import java.util.ArrayList
import java.util.Calendar

class AdvActivity : AppCompatActivity(), AdvPresenter.Callback {

	companion object {

		private const val EXTRA_ADV_LIST = "EXTRA_ADV_LIST"

		/**
		 * Slides travel as a parcelable list extra under EXTRA_ADV_LIST, which the slides property
		 * reads back.
		 */
		fun start(context: Context, advList: ArrayList<Adv>) {
			val intent = Intent(context, AdvActivity::class.java).apply {
				putParcelableArrayListExtra(EXTRA_ADV_LIST, advList)
			}
			context.startActivity(intent)
		}
	}

	private var lastTouchTime: Long = 0

	private val slides: List<Adv> by lazy {
		// A missing extra gives an empty list, not null, so the adapter and presenter always get a
		// list.
		intent.getParcelableArrayListExtra<Adv>(EXTRA_ADV_LIST)?.toList().orEmpty()
	}

	private val adapter: AdvSlidesAdapter by lazy {
		AdvSlidesAdapter(slides)
	}

	private val viewBinding: ActivityAdvBinding by viewBinding(ActivityAdvBinding::bind)
	/**
	 * Built on first use, which happens in onCreate after setContentView, because it reads
	 * viewBinding.progress; the slides are handed over before start is called.
	 */
	private val presenter: AdvPresenter by lazy {
		AdvPresenter(viewBinding.progress, this).apply {
			setSlides(slides)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_adv)

		// Collection runs on lifecycleScope, so it stops when the activity is destroyed.
		adapter.urls.onEach(::openUrl).launchIn(lifecycleScope)

		viewBinding.run {
			close.clicks().onEach { finish() }.launchIn(lifecycleScope)
			pager.adapter = adapter
			presenter.start()
			pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					super.onPageSelected(position)
					progress.seekTo(position)
				}
			})
			// Holding pauses playback; a quick tap switches slides by screen half, a longer hold resumes on release
			pager.setOnTouchListener { view, event ->
				when (event.action) {
					MotionEvent.ACTION_DOWN -> {
						lastTouchTime = Calendar.getInstance().timeInMillis
						presenter.pause()
					}
					MotionEvent.ACTION_UP -> {
						val curTime = Calendar.getInstance().timeInMillis
						// Example: press at 1000 ms and release at 1300 ms gives 300 < 400, a tap,
						// so a release in the left half goes back and in the right half goes
						// forward; a hold of 1000 ms only resumes.
						if (curTime - lastTouchTime < 400) {
							if (event.x < view.width / 2)
								presenter.previous()
							else
								presenter.next()
						} else {
							presenter.resume()
						}
					}
					else -> {
						// Other actions return false so the pager handles them itself; DOWN and UP
						// return true and are consumed.
						return@setOnTouchListener false
					}
				}
				true
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.destroy()
	}

	override fun onStop() {
		super.onStop()
		presenter.stop()
	}

	override fun onSlidesReady() {}

	override fun scrollToSlide(slide: Adv) {
		// The position is found by an equality lookup of the slide in the same list the adapter
		// shows.
		viewBinding.pager.setCurrentItem(slides.indexOf(slide), true)
	}

	override fun onSlideTapped() {}

	private fun openUrl(url: String) {
		// The URL string is parsed as an intent URI; the selector and URI-grant flags are then
		// removed so the parsed intent carries neither.
		val intent = Intent.parseUri(url, 0)
		intent.selector = null
		intent.flags = intent.flags and URI_GRANT_FLAGS.inv()
		// A valid intent is routed to NavigationActivity; otherwise component and package are
		// cleared, and it is shown as a browsable chooser.
		if (intent.isValid(this)) {
			intent.setClass(this, NavigationActivity::class.java)
			startActivity(intent)
		} else {
			intent.component = null
			intent.`package` = null
			intent.addCategory(Intent.CATEGORY_BROWSABLE)
			startActivity(Intent.createChooser(intent, resources.getString(R.string.label_chooser)))
		}
		finish()
	}

	/**
	 * The four URI-grant flags combined into one mask; openUrl clears them with inv().
	 */
	private val URI_GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or
			Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
			Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
			Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
}
