/*
 * Shows a sequence of banners in a bottom sheet that cannot be dragged, with one timed progress
 * bar per banner. The host activity supplies the sheet's height. When a banner's image finishes
 * loading, the progress view starts that banner's bar. When a bar ends, the progress view calls
 * back into onBannerFinished, and the view model moves on. View states go to ActionHandler.
 * One-off ButtonAction events close the sheet or open a deep link. Taps on the divider strips
 * pause the running bar. onDestroy cancels every bar animation and then reports the dismissal to
 * the activity's DialogQueue.
 */
package ru.zenvenix.ui.main.banners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.banner.BannerHolder
import app.banner.BannersListener
import app.banner.action.AppLink
import app.banner.action.BannersState
import app.banner.action.BannersViewModel
import app.banner.action.ButtonAction
import app.banner.action.LoadBanners
import app.banner.action.NavigateBack
import app.banner.action.OpenBanner
import app.ui.handlers.ActionHandler
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogQueue
import app.extensions.getBottomSheetHeight
import uikit.setClickListenerWithDelay
import app.dialogs.DialogLifecycleListener
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ui.binding.BannersBinding

/**
 * The fragment is its own BannersListener and DialogHost, so the progress view and the dialog
 * queue call straight back into it.
 */
class BannersBottomSheet : BaseBottomSheetFragment(), DialogLifecycleListener,
    BannersListener, DialogHost {

    override fun getConfig() = Screen2.STORIES

    override fun getUserSession() = OrderSection.NOT_DEFINED

    override fun getDialogKind() = DialogKind.BANNERS_BOTTOM_SHEET

    override val viewModel: BannersViewModel by viewModel()

    internal val viewBinding: BannersBinding by viewBinding(BannersBinding::bind)

    /**
     * This stays null until onViewCreated builds the holder around the image views of the binding.
     */
    internal var bannersAdapter: BannerHolder? = null

    /**
     * Holds the time of the last touch-down on a divider strip.
     */
    private var lastUpdateTime: Long = 0

    // MainActivity's queue (mainModule scopes it to the activity).
    private val dialogQueue by lazy {
        (requireActivity() as AndroidScopeComponent).scope.get<DialogQueue>()
    }

    // Pressing a switch area pauses the current progress
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastUpdateTime = System.currentTimeMillis()
            viewBinding.progressView.restartCurrentProgress()
        }
        // Returning false leaves the event unconsumed, so the click listener set on the same strip
        // still fires.
        false
    }

    override fun isShowing(): Boolean {
        val dialog = dialog
        // This is false before the dialog exists, and it is also false while the fragment is
        // hidden, even if the dialog is showing.
        return dialog != null && dialog.isShowing && isVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_banners, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            // The view's parent is the sheet container that BottomSheetDialog wraps the content
            // in. BottomSheetBehavior.from throws if that view carries no BottomSheetBehavior.
            val bottomSheetInternal: View = view.parent as View
            val behavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(bottomSheetInternal)
            // Dragging is turned off, so a swipe over the banner cannot pull the sheet down. The
            // sheet closes only through dismiss().
            behavior.isDraggable = false
        }

        with(viewBinding) {
            val layoutRoot = root
            val layoutDivider = divider
            val layoutBottomDivider = bottomLine
            val ivImage = container
            val layoutParams = layoutRoot.layoutParams
            // This replaces the height given in the layout with a value computed from the
            // activity.
            layoutParams.height = getBottomSheetHeight(requireActivity())
            progressView.setBannersListener(this@BannersBottomSheet)
            // The image-loaded callback (with the loaded banner's index) feeds the progress view. startProgressAt only
            // animates a bar whose image is loaded, so a banner's timer waits for its image.
            bannersAdapter = BannerHolder(
                requireContext(),
                primaryImage,
                button,
                { index: Int ->
                    // Only the banner currently shown starts its bar.
                    if (viewModel.viewState?.currentBannerIndex == index) {
                        progressBar.visibility = View.GONE
                        // setImageLoaded flags the progress view's current item. It must run
                        // before startProgressAt, which returns without animating while that flag
                        // is false.
                        progressView.setImageLoaded(true)
                        progressView.startProgressAt(index)
                    }
                },
                { viewBinding.progressView.restartCurrentProgress() },
                ivImage,
            )

            // A tap on either divider strip pauses the current bar. The touch listener also pauses
            // it on the press itself.
            layoutDivider.setOnClickListener { progressView.restartCurrentProgress() }
            layoutDivider.setOnTouchListener(touchListener)
            layoutBottomDivider.setOnClickListener { progressView.restartCurrentProgress() }
            layoutBottomDivider.setOnTouchListener(touchListener)

            secondaryImage.setClickListenerWithDelay(300) {
                dismiss()
            }

            ivImage.setClickListenerWithDelay(300) {
                // The result of opening the banner comes back as a ButtonAction event, which is
                // handled below.
                viewModel.onAction(OpenBanner)
            }
            // The listener is tied to the view lifecycle. A result posted under this key to the
            // same parent FragmentManager closes this sheet, until the view is destroyed.
            parentFragmentManager.setFragmentResultListener(
                "AdvertisementBottomSheetResult", viewLifecycleOwner
            ) { _, _ ->
                dismiss()
            }
        }
        // Each state shows its banner (ActionHandler kind 0x18); the view model closes the sheet after the last one.
        observeState<BannersState> { ActionHandler(0x18, viewBinding, this).invoke(it) }
        observeEvents<ButtonAction> { effect ->
            when (effect) {
                // NavigateBack closes the sheet. AppLink opens the link only when the host is
                // MainActivity, but it closes the sheet in every case. Other effects are ignored.
                NavigateBack -> dismiss()
                is AppLink -> {
                    (activity as? MainActivity)?.launchDeepLink(false, effect.url)
                    dismiss()
                }
                else -> Unit
            }
        }
        // LoadBanners is sent only after both observers are registered.
        viewModel.onAction(LoadBanners)
    }

    // A bar ran to its end: the next banner (or, after the last, the sheet closes).
    override fun onBannerFinished(index: Int) {
        // The index is not used here. The view model decides which banner comes next.
        viewModel.showNextBanner()
    }

    override fun onDestroy() {
        viewBinding.progressView.items.forEach { i ->
            i.progressAnimation?.run {
                // The listener is cleared before cancel(), so the cancellation cannot end up
                // calling onBannerFinished on a fragment being destroyed.
                setAnimationListener(null)
                cancel()
            }
            i.progressAnimation = null
        }
        // Reading the lazy queue here calls requireActivity, so the fragment must still be
        // attached at this point.
        dialogQueue.onDialogDismissed(getDialogKind())
        super.onDestroy()
    }
}
