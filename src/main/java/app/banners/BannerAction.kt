/*
 * Picks one of five zero-argument actions for the banners bottom sheet using the id given at
 * construction. Ids 0 to 2 change the sheet's view or dispatch to its view model and return Unit.
 * Id 3 and any other id instead return a BannerTracker or LinkOpener resolved from the activity's
 * component scope.
 */
package app.banners

import android.view.View
import bannerstate.NextBannerAction
import bannerstate.PreviousBannerAction
import bannerstate.ProgressHiddenAction
import injection.componentScope
import routing.LinkOpener
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import tracking.BannerTracker

class BannerAction(
    private val bottomSheet: BannersBottomSheet,
    private val id: Int
) : () -> Any {

    override fun invoke(): Any {
        return when(id) {
            0 -> {
                bottomSheet.binding().progressContainer.visibility = View.GONE
                bottomSheet.viewModel().dispatch(ProgressHiddenAction)
                Unit
            }
            1 -> {
                bottomSheet.viewModel().dispatch(NextBannerAction)
                Unit
            }
            2 -> {
                bottomSheet.viewModel().dispatch(PreviousBannerAction)
                Unit
            }
            3 -> {
                return componentScope(bottomSheet.requireActivity()).get(null, BannerTracker::class, null)
            }
            else -> {
                // Any id outside 0 to 3, negatives included, lands here and resolves a LinkOpener.
                return componentScope(bottomSheet.requireActivity()).get(null, LinkOpener::class, null)
            }
        }
    }
}
