package promotions

import app.sheet.ViewAction
import app.sheet.ViewEffect

/**
 * What the promotions list (ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment) and
 * its view model (app.promotions.PromotionsViewModel) hand each other: the screen's events and the
 * view model's one-off effects.
 */
object PromotionsContract {

    sealed class Event : ViewAction() {
        /** A promotion's advertising label was tapped at [position] of the list. */
        data class LoadDetails(val promotionId: String, val position: Int) : Event()

        /** The advertiser's details shown for [promotionId] were closed. */
        data class DismissAds(val promotionId: String) : Event()

        data class OpenDetails(val promotionId: String) : Event()
    }

    sealed class Effect : ViewEffect() {
        data class OpenDetails(val promotionId: String) : Effect()

        data object LoadNextIfNeeded : Effect()

        data object ShowError : Effect()

        data class ShowAds(val erid: String, val name: String, val promotionId: String) : Effect()
    }
}
