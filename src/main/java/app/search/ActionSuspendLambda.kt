package app.search

import android.net.Uri
import app.banner.action.AppLink
import app.banner.action.BannerAction
import app.banner.action.BannersState
import app.banner.action.BannersViewModel
import app.banner.action.LoadBanners
import app.banner.action.NavigateBack
import app.banner.action.OpenAppLink
import app.banner.action.OpenBanner
import app.banner.action.SkipBanner
import app.network2.SuccessResult
import banners.BannersDomainModel
import banners.BonusEventItem
import kotlinx.coroutines.CoroutineScope

/**
 * The banners sheet's action, run in the view model's scope (BannersViewModel.subscribe): LoadBanners fetches the
 * carousel and shows its first banner (none, or a failed call, closes the sheet), OpenBanner and OpenAppLink post the
 * link to open, SkipBanner moves on to the next banner.
 */
internal class ActionSuspendLambda(
    private val action: BannerAction,
    private val viewModel: BannersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            LoadBanners -> {
                val model = (viewModel.bannerRepository.refresh() as? SuccessResult<*>)?.data as? BannersDomainModel
                @Suppress("UNCHECKED_CAST")
                val banners = model?.banners as? List<BonusEventItem>
                if (model == null || banners.isNullOrEmpty()) {
                    viewModel.postEffect(NavigateBack)
                } else {
                    viewModel.setViewState(BannersState(banners, model.showDurationSeconds, 0))
                }
            }
            OpenBanner -> {
                val state = viewModel.viewState ?: return
                val link = state.banners.getOrNull(state.currentBannerIndex)?.link ?: return
                viewModel.postEffect(AppLink(viewModel.analytics.hasPage(), Uri.parse(link)))
            }
            is OpenAppLink -> viewModel.postEffect(AppLink(viewModel.analytics.hasPage(), Uri.parse(action.url)))
            is SkipBanner -> viewModel.showNextBanner()
            else -> Unit
        }
    }
}
