package app.ui.handlers

import androidx.core.view.isVisible
import app.banner.ImageLoadListener
import app.banner.action.BannersState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.banner.action.OpenBanner
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import ui.binding.BannersBinding
import uikit.dpToPx
import uikit.setClickListenerWithDelay

/**
 * A single callable that dispatches on kind. Each kind expects its own types in firstArg,
 * secondArg and value, and a mismatch fails with ClassCastException when invoked. In the build: kind 0x18, the
 * banners sheet's state, kind 0, a menu sheet's row, and kind 1, an options sheet's row; the other kinds are in ActionHandler.2.kt.
 */
class ActionHandler(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // A menu sheet's row (the time table's medicine menu): its choice goes on, then the sheet closes.
            0 -> {
                val onChipSelectedChanged = firstArg as (MenuItem2) -> Unit
                val dialog = secondArg as BottomSheetDialog

                // The selection is delivered before the sheet is dismissed, in this and in the
                // kinds that follow the same pattern.
                onChipSelectedChanged.invoke(value as MenuItem2)
                dialog.dismiss()

                return Unit
            }
            // A sort-option row (the intake sheet's suspend choices): its option goes on, then the sheet closes.
            1 -> {
                val function = firstArg as (Any?) -> Unit
                val sheet = secondArg as BottomSheetDialog
                val event = value as TrackingTimeItem

                // Only the item's option reaches the callback.
                function.invoke(event.tackingTime)

                sheet.dismiss()

                return Unit
            }
            0x18 -> {
                val bannersBinding2 = firstArg as BannersBinding
                val bannersBottomSheet = secondArg as BannersBottomSheet
                val bannersState0 = value as BannersState

                bannersBinding2.progressView.apply {
                    setBannersCount(bannersState0.banners.size)
                    setBannerDuration(bannersState0.showDurationSeconds)
                    setCurrentBannerIndex(bannersState0.currentBannerIndex)
                }

                bannersBottomSheet.viewBinding.progressBar.isVisible = true

                val imageLoader = bannersBottomSheet.bannersAdapter!!

                val banners = bannersState0.banners
                val currentBannerIndex = bannersState0.currentBannerIndex

                // A repeated state for the banner already shown only advances through
                // onLeftClick, and only once its image has finished loading. A new index starts a
                // fresh load instead.
                if (currentBannerIndex == imageLoader.currentIndex) {
                    if (!imageLoader.imageLoading) {
                        imageLoader.onLeftClick.invoke(currentBannerIndex)
                    }
                } else {
                    // Set before the load starts so that states arriving for the same index during
                    // the load do not advance. Both listener callbacks clear it, so a failed load
                    // does not block advancing.
                    imageLoader.imageLoading = true
                    imageLoader.currentIndex = currentBannerIndex
                    // currentBannerIndex must lie within banners, or this throws.
                    val appBanner = banners[currentBannerIndex]
                    imageLoader.container.isVisible = appBanner.advertising != null
                    imageLoader.button.isVisible = appBanner.link != null
                    Glide.with(imageLoader.context)
                        .load(appBanner.image)
                        .transform(RoundedCorners(dpToPx(16)))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .listener(ImageLoadListener(imageLoader))
                        .into(imageLoader.imageView)
                }

                // Clicks on the button are delayed by 300 ms.
                bannersBinding2.button.setClickListenerWithDelay(300L) { bannersBottomSheet.viewModel.onAction(OpenBanner) }

                return Unit
            }
        }
        return Unit
    }
}
