/*
 * Advances a banner index through BannersState and hands each button action to a coroutine.
 * showNextBanner needs a BannersState to be set already and otherwise does nothing.
 */
package app.banner.action

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.search.ActionSuspendLambda
import app.auth.model.PageRepository
import app.referral.state.ReferralStateSource
import kotlinx.coroutines.launch

/**
 * Shows banners one after another; after the last one it posts [NavigateBack].
 */
class BannersViewModel(
    application: Application,
    val bannerRepository: ReferralStateSource,
    val analytics: PageRepository,
) : BaseViewModel<BannersState, ViewAction, ButtonAction>(application) {

    fun showNextBanner() {
        val current = viewState as? BannersState ?: return
        val next = current.currentBannerIndex + 1
        // With 3 banners at index 2, next is 3, so NavigateBack is posted and the state stays on
        // the last banner.
        val new = if (next < current.banners.size) {
            BannersState.withBannerIndex(current, next)
        } else {
            postEffect(NavigateBack)
            current
        }
        setViewState(new)
    }
    override fun onAction(viewEvent: ViewAction) {
        // The cast throws ClassCastException for any ViewAction that is not a BannerAction.
        subscribe(viewEvent as BannerAction)
    }

    fun subscribe(action: BannerAction) {
        super.onAction(action)
        viewModelScope.launch(block = ActionSuspendLambda(action, this@BannersViewModel))
    }

}
