package banners

import app.checkout2.Dialogs
import app.checkout2.PromotionPopup
import app.checkout3.FlagLoader
import app.network2.SuccessResult
import app.referral.state.ReferralStateSource
import app.session.UserSessionRepository
import java.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The dialogs home shows at start (app.checkout2.Dialogs): MainActivity asks for them once
 * (MainFlowCollectorLambda case 1, refresh(null)), home's view model collects [dialogs] and
 * HomeFragment queues them. The navigators and view models are handed the same instance through Koin
 * (app.di6.CoreServiceFactory 22 builds it).
 */
class BonusStateFlowSource(
    private val banners: ReferralStateSource,
    private val userSession: UserSessionRepository,
    private val flagLoader: FlagLoader,
) {
    /** Each Dialogs is received once, by one collector; one not yet received waits for it. */
    private val pending = Channel<Dialogs>(Channel.CONFLATED)

    val dialogs: Flow<Dialogs> = pending.receiveAsFlow()

    /**
     * Asks the public config whether the banners carousel is due (it is sent the date the banners
     * were last shown) and whether the carousel has banners; when both, the date is stored and the
     * banners sheet is posted, with [promotionPopup] when there is one.
     */
    suspend fun refresh(promotionPopup: PromotionPopup?) {
        val config = flagLoader.checkFlag(false)
        val showBanners = config?.showBannersCarousel == true && hasBanners()
        if (showBanners) {
            userSession.saveShownBannersDate(Instant.now().toString())
        }
        pending.send(Dialogs(showBanners, promotionPopup))
    }

    private suspend fun hasBanners(): Boolean {
        val model = (banners.refresh() as? SuccessResult<*>)?.data as? BannersDomainModel
        return (model?.banners as? List<*>)?.isNotEmpty() == true
    }
}
