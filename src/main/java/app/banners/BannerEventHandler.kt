/*
 * Handles one-argument callbacks from the banners bottom sheet, with the id given at construction
 * choosing the kind. Id 0 receives a banner index: when that index is the view model's current
 * banner, it hides the progress overlay and starts the banner view's progress there. Any other id
 * receives a ViewEvent and acts on its data. A close event dismisses the sheet, and advertiser
 * info opens the advertisement dialog through the router. A back event is passed to the banner
 * view, and an open-link event launches OpenLinkCoroutine on the sheet's lifecycle scope.
 */
package app.banners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import bannerstate.AdvertiserInfoEvent
import bannerstate.BackEvent
import bannerstate.BannersViewState
import bannerstate.CloseEvent
import bannerstate.OpenLinkEvent
import kotlinx.coroutines.launch
import navigation.navigateSafely
import promotions.AdvertisementDialogArgs
import routing.AppRouter
import ru.zenvenix.R
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import uievents.ViewEvent
import java.util.HashMap

class BannerEventHandler(
    private val bottomSheet: BannersBottomSheet,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(id) {
            0 -> {
                val index = p1 as Int
                val currentPage = (bottomSheet.viewModel().viewState.value() as BannersViewState?)?.currentBannerIndex
                // An index for a banner that is no longer current is ignored, and a null view
                // state never equals the index, so nothing starts before the first state arrives.
                if (currentPage == index) {
                    val bannersView = bottomSheet.binding().banners
                    bottomSheet.binding().apply {
                        progressContainer.visibility = View.GONE
                    }
                    bannersView.let {
                        it.setImageLoaded(true)
                        it.startProgressAt(index)
                    }
                }
            }
            else -> {
                val data = (p1 as ViewEvent).data
                if (data is CloseEvent) {
                    bottomSheet.dismiss()
                }
                if (data is AdvertiserInfoEvent) {
                    val erid = data.erid
                    val name = data.advertiserName
                    val router = bottomSheet.routerLazy.value as AppRouter
                    val map = HashMap<String, Any>()
                    map["erid"] = erid
                    map["name"] = name
                    val args = AdvertisementDialogArgs(map)
                    val bundle = Bundle()
                    val arguments = args.arguments
                    // Only keys present in the args are copied, each read back as a String, so a
                    // non-string value would throw here.
                    if (arguments.containsKey("erid")) {
                        bundle.putString("erid", arguments["erid"] as String)
                    }
                    if (arguments.containsKey("name")) {
                        bundle.putString("name", arguments["name"] as String)
                    }
                    router.navController.navigateSafely(R.id.action_nav_promotions_to_advertisement_dialog, bundle)
                }
                if (data is BackEvent) {
                    bottomSheet.binding().banners.let { view ->
                        view.onBackPressed()
                    }
                }
                if (data is OpenLinkEvent) {
                    val uri = data.uri
                    val external = data.external
                    // The launch is tied to the sheet's lifecycleScope, so once that lifecycle is
                    // destroyed the link is not opened.
                    bottomSheet.lifecycleScope.launch {
                        OpenLinkCoroutine(bottomSheet, uri, external).invoke()
                    }
                }
            }
        }
    }
}
