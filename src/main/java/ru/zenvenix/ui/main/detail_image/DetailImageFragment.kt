/*
 * Shows a full-screen pager of image URLs with a row of dot indicators, a close button and a share
 * button. onCreateView binds the layout by hand and throws if the indicator container, toolbar or
 * pager is missing. initViews sends CloseIntent and ShareIntent to the view model and keeps the
 * dots in step with page swipes. Each state that has a model rebuilds the adapter, jumps to the
 * model's position and recreates one dot per URL. Effects either go back or share a link. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package ru.zenvenix.ui.main.detail_image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import ui.binding.EmptyStateBinding
import ui.binding.MultiLayoutBinding
import app.detailimage.CloseIntent
import app.detailimage.DetailImageEvent
import app.detailimage.DetailImageFragmentArgs
import app.detailimage.DetailImageIntent
import detailimage.DetailImageState
import app.detailimage.DetailImageViewModel
import app.detailimage.NoOpEvent
import app.detailimage.ShareIntent
import app.detailimage.ShareLinkEvent
import gallery.DetailImageAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.navigation.AppNavigator
import app.navigation.AuthCallback
import ru.zenvenix.R
import app.state4.UiUtils
import app.state4.UiUtils.shareText

internal class DetailImageFragment : BaseMviFragment<DetailImageState, DetailImageEvent, DetailImageIntent, DetailImageViewModel>(0) {
	private var _binding: EmptyStateBinding? = null
	private val screen = Screen2.NOT_DEFINED
	private val section: OrderSection = OrderSection.PRODUCT
	private val router: AuthCallback by inject()
	private val args: DetailImageFragmentArgs by navArgs()
	// The view model's factory (app.di6.ServiceFactory 17) takes the screen's data.
	override val viewModel: DetailImageViewModel by viewModel { parametersOf(args.dataScreen) }

	/**
	 * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
	 * after onDestroyView.
	 */
	private val binding: EmptyStateBinding
		get() = this._binding!!

	/**
	 * Gives the child at position the active drawable and every other child the inactive one, so a
	 * position outside 0 until childCount leaves all dots inactive. Every child of the indicator
	 * container must be an ImageView, or the cast throws.
	 */
	fun highlightIndicator(position: Int) {
		val childCount = (binding.icon as LinearLayout).childCount
		for (index in 0 until childCount) {
			val child = (binding.icon as LinearLayout).getChildAt(index)
			val view = child as ImageView
			if (index == position) {
				view.setImageDrawable(ContextCompat.getDrawable((binding.root as ConstraintLayout).context, R.drawable.ic_pagination_indicator_active))
			} else {
				view.setImageDrawable(ContextCompat.getDrawable((binding.root as ConstraintLayout).context, R.drawable.ic_pagination_indicator_inactive))
			}
		}
	}

	override fun getConfig(): Screen2 {
		return this.screen
	}

	override fun getUserSession(): OrderSection {
		return this.section
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_detail_image, container, false)
		// id always holds the last ID looked up, so the exception below names the first view that
		// was not found.
		var id = R.id.indicatorsContainer
		val indicatorsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id)
		if (indicatorsContainer != null) {
			id = R.id.toolbar
			val toolbar = ViewBindings.findChildViewById<View>(view, id)
			if (toolbar != null) {
				// icon: the close button, description: the share button.
				val toolbarBinding = MultiLayoutBinding.bindConstraint(toolbar)
				id = R.id.viewPager
				val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
				if (viewPager != null) {
					val root = view as ConstraintLayout
					this._binding = EmptyStateBinding(root, indicatorsContainer, toolbarBinding, viewPager, 10)
					return root
				}
			}
		}
		// Reached only when one of the three required views is absent from the inflated layout.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding releases the views while the fragment itself may live on.
		this._binding = null
	}

	override fun initViews() {
		// The clicks only send intents to the view model. Going back and sharing are carried out
		// in handleEffect.
		UiUtils.setClickListenerWithDelay((binding.title as MultiLayoutBinding).icon as AppCompatImageView, 300L) {
			viewModel.handleAction(CloseIntent)
		}
		UiUtils.setClickListenerWithDelay((binding.title as MultiLayoutBinding).description as AppCompatImageView, 300L) {
			viewModel.handleAction(ShareIntent)
		}
		(binding.subtitle as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				highlightIndicator(position)
			}
		})
	}

	override fun handleEffect(sideEffect: DetailImageEvent) {
		when (sideEffect) {
			is NoOpEvent -> {
				// Back to the product (AppNavigator.onCancel would open the banners screen).
				(router as AppNavigator).back()
			}
			is ShareLinkEvent -> {
				// The context is null once the fragment is detached, and then the share is
				// dropped.
				val context = context
				if (context != null) {
					val url = sideEffect.url
					// The URL is passed as both arguments of shareText.
					context.shareText(url, url)
				}
			}
		}
	}

	override fun handleState(state: DetailImageState) {
		val model = state.model
		if (model != null) {
			val imgUrls = model.imgUrls
			// A new adapter is set on every state, so the pages are rebuilt from imgUrls each
			// time; its click callback does nothing.
			val adapter = DetailImageAdapter(imgUrls) { }
			(binding.subtitle as ViewPager2).adapter = adapter
			val pager = binding.subtitle as ViewPager2
			val currentPosition = model.currentPosition
			// Passing false jumps straight to the page without the scroll animation.
			pager.setCurrentItem(currentPosition, false)
			val size = model.imgUrls.size
			(binding.icon as LinearLayout).removeAllViews()
			val indicators = arrayOfNulls<ImageView>(size)
			// With 0 dp the side margins are zero, so the dots sit edge to edge.
			val margin = UiUtils.dpToPx(0)
			// One LayoutParams object is shared by every dot.
			val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			)
			params.setMargins(margin, 0, margin, 0)
			for (index in 0 until size) {
				val context = (binding.root as ConstraintLayout).context
				val view = ImageView(context)
				view.setImageDrawable(ContextCompat.getDrawable((binding.root as ConstraintLayout).context, R.drawable.ic_pagination_indicator_inactive))
				view.layoutParams = params
				(binding.icon as LinearLayout).addView(view)
				indicators[index] = view
			}
			// setCurrentItem above may fire onPageSelected before the new dots exist, so this call
			// sets the highlight once they are in place. For example, position 1 of 3 makes the
			// second dot active and the other two inactive.
			highlightIndicator(model.currentPosition)
		}
	}
}
