package app.banner.action

import app.bonus2.BonusModuleDeps
import app.bonus2.BonusState
import app.bonus2.NavigationAction
import app.bonus2.PromoViewModel
import app.bonus2.PromoCardMapper
import app.bonus2.SelectedCardChanged
import app.bonus2.SelectionHandler
import app.bonus2.TelvoriaControlAction
import app.action.CornerGradientFactory
import app.dispatch3.BonusInfoItem
import app.dispatch3.ButtonGhostViewItem
import app.dispatch3.ButtonPrimaryViewItem
import app.dispatch3.ButtonSecondaryViewItem
import app.dispatch3.DefaultImageItem
import app.dispatch3.ListItem
import app.dispatch3.PromoCardsListItem
import app.dispatch3.HtmlTextListItem
import app.dispatch3.ReferralBringFriendInfoItem
import app.dispatch3.ReferralBringFriendParticipantsItem
import app.dispatch3.ReferralParticipantsInactiveItem
import app.dispatch3.ReferralStatusStyle
import app.dispatch3.StatusListItem
import app.dispatch3.SubtitleListItem
import app.dispatch3.TelvoriaControlItem
import app.dispatch3.TextListItem
import app.dispatch3.TwoLineListItem
import app.main.MainFunctionReference
import app.promo.model.BonusProgramDomainModel
import app.promo.model.DefaultPromoCard
import app.promo.model.ReferralPromoCard
import app.state4.Res
import app.state4.ResColor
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
import telvoria.ButtonModel
import telvoria.TelvoriaControlModel

/**
 * The bonus programme screen's items for PromoViewModel (run by PromoFlowCollector): the
 * balance, the card carousel (one card per programme, the one picked by [selectedIndex] in front;
 * -2 until a card is picked: the one of [promoType]), then the picked programme's buttons. Button
 * clicks go to the view model as NavigationAction events (1 agreement, 2 rules, 3 levels); a card scrolled to
 * the front as SelectedCardChanged. The picked programme's privileges (PrivilegeListBuilder, as the
 * other version's builder places them: after the cards, on the screen's background colour, with the
 * card mapper's 24dp corner radius) come between the carousel and the buttons. Blocks of other versions (banners, the bonusprogram.* screen,
 * region) are in BonusBannerCoroutine.2.kt; the referral programme gets its own rows instead of the
 * buttons (referralItems; [segmentIndex] picks its segment).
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
        if (selected is ReferralPromoCard) {
            items.addAll(referralItems(selected, segmentIndex, onEvent, screen.backgroundColor))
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

    /**
     * The referral programme's rows, in the order the other version's builder (BonusBannerCoroutine.2
     * runPromo) lists them: the segment control (only when both blocks exist); segment 0 the invite
     * block (title, rules title, the rules numbered from 1, the friends' title and description, one
     * row per friend's code or, with none, the inactive note); any other segment the my-discounts
     * block (title, description, the user's code, one status row per discount); then, in both, the
     * "to shopping" button. Every row gets the programme's flat (unrounded) background.
     */
    private fun referralItems(
        card: ReferralPromoCard,
        segmentIndex: Int,
        onEvent: MainFunctionReference,
        backgroundColor: String,
    ): List<ListItem> {
        val items = ArrayList<ListItem>()
        val inviteFriends = card.inviteFriendsBlock
        val myDiscount = card.myDiscountsBlock
        if (inviteFriends != null && myDiscount != null) {
            val bringFriend = TelvoriaControlAction(segmentIndex, onEvent, 0)
            val myDiscounts = TelvoriaControlAction(segmentIndex, onEvent, 1)
            items.add(TelvoriaControlItem(TelvoriaControlModel(
                ButtonModel(ResourceText(R.string.referral_bring_friend_title), null, null) { bringFriend.invoke() },
                ButtonModel(ResourceText(R.string.referral_my_discounts_title), null, null) { myDiscounts.invoke() },
                segmentIndex == 0,
            )).apply { margins = padding(16, 8, 16, 16) })
        }
        if (segmentIndex == 0) {
            if (inviteFriends != null) {
                val rules = inviteFriends.rules
                val friends = inviteFriends.friendsBlock
                inviteFriends.title?.let {
                    items.add(HtmlTextListItem(TextValue(it), ResColor(R.color.grey_1200)).apply { margins = padding(16, 8, 16, 0) })
                }
                rules?.title?.let {
                    items.add(TextListItem(it, ResColor(R.color.grey_1200)).apply { margins = padding(16, 24, 16, 8) })
                }
                rules?.rules?.forEachIndexed { ruleIndex, rule ->
                    items.add(ReferralBringFriendInfoItem(TextValue(rule.title), TextValue(rule.description), TextValue((ruleIndex + 1).toString())).apply {
                        margins = padding(16, 8, 16, 0)
                    })
                }
                friends?.title?.let {
                    items.add(HtmlTextListItem(TextValue(it), ResColor(R.color.grey_1200)).apply { margins = padding(16, 40, 16, 0) })
                }
                friends?.subtitle?.let {
                    items.add(SubtitleListItem(it, ResColor(R.color.grey_1100)).apply { margins = padding(16, 4, 16, 0) })
                }
                // A tap on a friend's code copies it (SelectionHandler kind 3: QuerySubmitted).
                val copy = SelectionHandler(onEvent, 3)
                friends?.promocodes?.forEachIndexed { friendIndex, promocode ->
                    items.add(ReferralBringFriendParticipantsItem(TextValue(promocode.title), TextValue(promocode.promocode)).apply {
                        callback = { copy.invoke(promocode.promocode) }
                        margins = padding(16, if (friendIndex == 0) 16 else 8, 16, 0)
                    })
                }
                // With a friends block but no codes in it: the inactive note.
                if (friends != null && friends.promocodes.isEmpty()) {
                    items.add(ReferralParticipantsInactiveItem(ResourceText(R.string.referral_participants_inactive_text)).apply {
                        margins = padding(16, 16, 16, 0)
                    })
                }
            }
        } else if (myDiscount != null) {
            myDiscount.title?.let {
                items.add(TextListItem(it, ResColor(R.color.grey_1200)).apply { margins = padding(16, 8, 16, 0) })
            }
            myDiscount.subTitle?.let {
                items.add(SubtitleListItem(it, ResColor(R.color.grey_800)).apply { margins = padding(16, 8, 16, 0) })
            }
            myDiscount.promocode?.let {
                items.add(TwoLineListItem(it.title, it.value).apply { margins = padding(16, 16, 16, 8) })
            }
            // Every discount is shown; inactive ones differ only by style.
            for (discount in myDiscount.discounts) {
                items.add(StatusListItem(
                    TextValue(discount.title),
                    discount.status?.let { TextValue(it) },
                    TextValue(discount.discountPercent),
                    if (discount.isActive) ReferralStatusStyle.ACTIVE else ReferralStatusStyle.INACTIVE,
                ).apply { margins = padding(16, 8, 16, 0) })
            }
        }
        items.add(ButtonPrimaryViewItem(ResourceText(R.string.to_shopping), NavigationAction(onEvent, 5)).apply {
            margins = padding(16, 24, 16, 0)
        })
        for (item in items) {
            item.background = CornerGradientFactory.createCornerBackground(false, false, backgroundColor, 0f)
        }
        return items
    }

    private fun padding(start: Int, top: Int, end: Int, bottom: Int) = app.state4.ItemPadding(
        UiUtils.dpToPx(start), UiUtils.dpToPx(top), UiUtils.dpToPx(end), UiUtils.dpToPx(bottom),
    )

    // Formats an amount with a space as grouping separator and drops a zero fraction: 1500.0 gives
    // "1 500" and 1234.5 gives "1 234.50".
    private fun formatPrice(value: Double): String {
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '
        return DecimalFormat("###,###,##0.00", symbols).format(BigDecimal(value)).replace(".00", "")
    }
}
