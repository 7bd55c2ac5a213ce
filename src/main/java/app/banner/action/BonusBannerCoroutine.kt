package app.banner.action

import app.bonus2.BonusModuleDeps
import app.bonus2.BonusState
import app.bonus2.NavigationAction
import app.bonus2.PromoViewModel
import app.bonus2.PromoCardMapper
import app.bonus2.SelectedCardChanged
import app.dispatch3.BonusInfoItem
import app.dispatch3.ButtonGhostViewItem
import app.dispatch3.ButtonPrimaryViewItem
import app.dispatch3.ButtonSecondaryViewItem
import app.dispatch3.DefaultImageItem
import app.dispatch3.ListItem
import app.dispatch3.PromoCardsListItem
import app.dispatch3.ReferralBringFriendInfoItem
import app.main.MainFunctionReference
import app.promo.model.BonusProgramDomainModel
import app.promo.model.DefaultPromoCard
import app.promo.model.ReferralPromoCard
import app.state4.Res
import app.state4.ResourceText
import app.state4.TextValue
import app.state4.UiUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * The bonus programme screen's items for PromoViewModel (run by PromoFlowCollector): the
 * balance, the card carousel (one card per programme, the one picked by [selectedIndex] in front;
 * -2 until a card is picked: the one of [promoType]), then the picked programme's buttons. Button
 * clicks go to the view model as NavigationAction events (1 agreement, 2 rules, 3 levels); a card scrolled to
 * the front as SelectedCardChanged. The picked programme's privileges (PrivilegeListBuilder, as the
 * other version's builder places them: after the cards, on the screen's background colour, with the
 * card mapper's 24dp corner radius) come between the carousel and the buttons. Blocks of other versions (banners, the bonusprogram.* screen,
 * region) are in BonusBannerCoroutine.2.kt; the referral programme shows its invite rules (the
 * rest of its rows wait for their holders, BonusItemHolder.2, out).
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
        val balance = screen.bonuses.balance
        if (balance != null) {
            items.add(BonusInfoItem(formatPrice(balance.value), balance.color, balance.iconColor).apply {
                margins = app.state4.ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0)
            })
        }
        // The carousel holds one card per programme, in the programmes' order, so index points at
        // the picked card; a card without its own image shows the default one.
        if (cards.size > 1) {
            val cardItems = ArrayList<DefaultImageItem>()
            for (card in cards) {
                cardItems.add(DefaultImageItem(PromoCardMapper.loadRequest(card) ?: Res(R.drawable.ic_default, null)))
            }
            items.add(PromoCardsListItem(maxOf(index, 0), cardItems).apply {
                margins = app.state4.ItemPadding(0, UiUtils.dpToPx(24), 0, 0)
                callback = { position: Int -> viewModel.handleAction(SelectedCardChanged(position)) }
            })
        }
        val selected = cards.getOrNull(index)
        // The picked programme's privileges follow the carousel: a header, then one row per pair.
        val privileges = selected?.let { PromoCardMapper.getCards(it) }.orEmpty()
        if (privileges.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            items.addAll(
                deps.mapper.formatter.buildItems(
                    privileges, R.string.bonus_program_privilege_title, screen.backgroundColor, PromoCardMapper.ITEM_SPACING,
                ) as List<ListItem>
            )
        }
        // The referral programme's invite block (segment 0): its rules, numbered from 1, as the other
        // version's builder lists them. (Its titles, friends' codes, the segment control and the
        // my-discounts segment wait for their rows: BonusItemHolder.2.)
        if (selected is ReferralPromoCard && segmentIndex == 0) {
            selected.inviteFriendsBlock?.rules?.rules?.forEachIndexed { ruleIndex, rule ->
                items.add(ReferralBringFriendInfoItem(TextValue(rule.title), TextValue(rule.description), TextValue((ruleIndex + 1).toString())).apply {
                    margins = app.state4.ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(8), UiUtils.dpToPx(16), 0)
                })
            }
        }
        // Referral programmes get no rules or agreement buttons.
        if (selected != null && selected !is ReferralPromoCard) {
            val buttons = ArrayList<ListItem>()
            // The levels button (kind 3: the levels sheet, bonus_cards_dialog) is only for the level
            // programme, the bonus card.
            if (selected is DefaultPromoCard) {
                buttons.add(ButtonPrimaryViewItem(ResourceText(R.string.bonus_program_levels_button), NavigationAction(onEvent, 3)))
            }
            buttons.add(ButtonSecondaryViewItem(context.getString(R.string.bonus_program_rules_button), NavigationAction(onEvent, 2)))
            buttons.add(ButtonGhostViewItem(context.getString(R.string.bonus_program_agreement_button), NavigationAction(onEvent, 1)))
            buttons.forEachIndexed { buttonIndex, item ->
                item.margins = app.state4.ItemPadding(
                    UiUtils.dpToPx(16), UiUtils.dpToPx(if (buttonIndex == 0) 40 else 8), UiUtils.dpToPx(16), 0,
                )
                items.add(item)
            }
        }
        return BonusState(items)
    }

    // Formats an amount with a space as grouping separator and drops a zero fraction: 1500.0 gives
    // "1 500" and 1234.5 gives "1 234.50".
    private fun formatPrice(value: Double): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '
        return DecimalFormat("###,###,##0.00", symbols).format(BigDecimal(value)).replace(".00", "")
    }
}
