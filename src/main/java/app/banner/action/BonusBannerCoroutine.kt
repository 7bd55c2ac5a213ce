package app.banner.action

import app.bonus2.BonusModuleDeps
import app.bonus2.BonusState
import app.bonus2.NavigationAction
import app.bonus2.PromoViewModel
import app.dispatch3.ButtonGhostViewItem
import app.dispatch3.ButtonSecondaryViewItem
import app.dispatch3.ListItem
import app.main.MainFunctionReference
import app.promo.model.BonusProgramDomainModel
import app.promo.model.ReferralPromoCard
import app.state4.UiUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * The bonus programme screen's items for PromoViewModel (run by PromoFlowCollector): the
 * programme picked by [selectedIndex] (-2 until a card is picked: the one of [promoType]), then its
 * buttons. Button clicks go to the view model as NavigationAction events (1 agreement, 2 rules).
 * Blocks of other versions (banners, the bonusprogram.* screen, region) are in
 * BonusBannerCoroutine.2.kt; the balance, card carousel and privilege rows wait for their holders
 * (BonusItemHolder, out).
 */
class BonusBannerCoroutine(
    private val selectedIndex: Int,
    private val screen: BonusProgramDomainModel,
    private val promoType: PromoTypeResponse,
    private val deps: BonusModuleDeps,
    private val segmentIndex: Int,
    private val viewModel: PromoViewModel,
    // Not used: the block runs in the continuation of its caller.
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> BonusState {

    override suspend fun invoke(scope: CoroutineScope): BonusState {
        val cards = screen.cards
        // -2 means the selected programme has to be found by its promo type
        val index = if (selectedIndex == -2) cards.indexOfFirst { it.promoType == promoType } else selectedIndex
        val onEvent = MainFunctionReference(
            1, viewModel, PromoViewModel::class.java, "handleAction", "handleAction(Lapp/bonus2/BonusEvent;)V", 0, 5,
        )
        val context = deps.context
        val items = ArrayList<ListItem>()
        val selected = cards.getOrNull(index)
        // Referral programmes get no rules or agreement buttons.
        if (selected != null && selected !is ReferralPromoCard) {
            val buttons = listOf(
                ButtonSecondaryViewItem(context.getString(R.string.bonus_program_rules_button), NavigationAction(onEvent, 2)),
                ButtonGhostViewItem(context.getString(R.string.bonus_program_agreement_button), NavigationAction(onEvent, 1)),
            )
            buttons.forEachIndexed { buttonIndex, item ->
                item.margins = app.state4.ItemPadding(
                    UiUtils.dpToPx(16), UiUtils.dpToPx(if (buttonIndex == 0) 40 else 8), UiUtils.dpToPx(16), 0,
                )
                items.add(item)
            }
        }
        return BonusState(items)
    }
}
