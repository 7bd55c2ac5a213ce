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
import app.dispatch3.BonusExpiredItem
import app.dispatch3.BonusInfoItem
import app.dispatch3.BonusSolidInfoItem
import app.dispatch3.ImageItem
import app.dispatch3.ImageListItem
import app.dispatch3.BulletListItem
import app.dispatch3.ButtonGhostViewItem
import app.dispatch3.ButtonPrimaryViewItem
import app.dispatch3.ButtonSecondaryViewItem
import app.dispatch3.DefaultImageItem
import app.dispatch3.DropdownItem
import app.dispatch3.DropdownModel
import app.dispatch3.HeaderItem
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
import app.dispatch3.TitleListItem
import app.dispatch3.TwoLineListItem
import app.dispatch3.WrapperBonusCardInfoItem
import app.loyalty.BarcodeViewModel
import app.loyalty.LoyaltyLevelModel
import app.main.MainFunctionReference
import app.promo.model.BonusProgramDomainModel
import app.promo.model.DefaultPromoCard
import app.promo.model.KopiballaPromoCard
import app.promo.model.LubimchikPromoCard
import app.promo.model.ReferralPromoCard
import app.date.format.DateFormatter
import app.date.format.HtmlUtils
import app.state4.FormattedText
import app.state4.HexColor
import app.state4.Res
import app.state4.ResColor
import app.state4.ResourceText
import app.state4.TextValue
import app.state4.UiUtils
import app.state4.Url
import app.price.PriceStyle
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
 * The bonus programme screen's items for PromoViewModel (run by PromoFlowCollector): the first commit's
 * bonus programme block (BonusBannerCoroutine.2's runPromo) over this version's programme model
 * (BonusProgramDomainModel: its cards are the programmes; DefaultPromoCard the level programme,
 * KopiballaPromoCard the cashback one, LubimchikPromoCard the privilege one; levelUp the level info).
 * In display order: the loyalty card's barcode (barcodeInfo through the deps' barcode generator, the first commit's
 * header image over its bitmap cache), the balance, the burning bonuses (bonuses.active), one row per upcoming bonus
 * (bonuses.inactive), the picked programme's card (alone: its image; several: the carousel with one
 * card per programme, the one picked by [selectedIndex] in front; -2 until a card is picked: the one
 * of [promoType]), its level info (levelUp: the progress to the next level, with the history
 * button), its privileges, the referral programme's rows (referralItems; [segmentIndex] picks
 * its segment), the level programme's important-product banner (fenneLio), the programme's footnotes, the
 * level programme's FAQ (collapsible rows, as the rules sheet's), then the buttons.
 * Button clicks go to the view model as NavigationAction events (0 history, 1 agreement, 2 rules, 3 levels,
 * 4 the important-product description); a
 * card scrolled to the front as SelectedCardChanged. The blocks
 * that stay in BonusBannerCoroutine.2.kt are named there.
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
        val programs = screen.cards
        // -2 means the selected program has to be found by its promo type
        // Yields -1 when no program has this promo type; getOrNull then gives null, so no cards or
        // buttons are built.
        val index = if (selectedIndex == -2) programs.indexOfFirst { it.promoType == promoType } else selectedIndex
        val onEvent = MainFunctionReference(
            1, viewModel, PromoViewModel::class.java, "handleAction", "handleAction(Lapp/bonus2/BonusEvent;)V", 0, 5,
        )
        val context = deps.context
        val bonuses = screen.bonuses
        // Items are appended in display order: the barcode, bonus amounts, program cards, privileges, then buttons.
        val items = ArrayList<ListItem>()
        // The header: the loyalty card's barcode (barcodeInfo) over its number.
        val barcodeInfo = screen.barcodeInfo
        if (barcodeInfo != null) {
            val title = screen.number
            // The barcode is shown only if it can be drawn (a code of 8, 12 or 13 digits); otherwise it is skipped.
            val bitmap = deps.analytics.encodeBarcode(barcodeInfo)
            if (bitmap != null) {
                items.add(ImageListItem(BarcodeViewModel(title, bitmap)).apply {
                    insetStart = UiUtils.dpToPx(16)
                    insetEnd = UiUtils.dpToPx(16)
                })
            }
        }
        val balance = bonuses.balance
        if (balance != null) {
            val amount = formatPrice(balance.value)
            val color = balance.color
            // The same color is passed for both color parameters.
            items.add(BonusInfoItem(amount, color, color).apply {
                insetStart = UiUtils.dpToPx(16)
                insetEnd = UiUtils.dpToPx(16)
                insetTop = UiUtils.dpToPx(4)
            })
        }
        val burning = bonuses.active
        if (burning != null) {
            val bonus = burning.item
            val date = bonus.text
            val formattedDate = DateFormatter.formatDayMonth(date)
            // An unparsable date is shown as the raw string.
            val text = FormattedText(R.string.unavailable_from, arrayOf<Any>(formattedDate ?: date))
            val amount = formatPrice(bonus.count)
            items.add(BonusSolidInfoItem(amount, text, burning.bgColor).apply {
                insetStart = UiUtils.dpToPx(16)
                insetEnd = UiUtils.dpToPx(16)
                insetTop = UiUtils.dpToPx(4)
            })
        }
        // Each upcoming bonus gets its own row, in list order.
        for (bonus in bonuses.inactive) {
            val formattedDate = DateFormatter.formatDayMonth(bonus.text) ?: bonus.text
            val text = FormattedText(R.string.available_from, arrayOf<Any>(formattedDate))
            val amount = formatPrice(bonus.count)
            items.add(BonusExpiredItem(amount, text).apply {
                insetStart = UiUtils.dpToPx(16)
                insetEnd = UiUtils.dpToPx(16)
                insetTop = UiUtils.dpToPx(6)
            })
        }
        val backgroundColor = screen.backgroundColor
        val cornerRadius = PromoCardMapper.ITEM_SPACING
        val program = programs.getOrNull(index)
        if (program != null) {
            // the card closes the block when nothing is shown below it
            val isLastCard = when (program) {
                is DefaultPromoCard -> program.levelUp == null && program.privileges.isEmpty()
                is KopiballaPromoCard -> program.levelUp == null && program.privileges.isEmpty()
                is LubimchikPromoCard -> program.privileges.isEmpty()
                // the referral card: its rows follow
                else -> false
            }
            if (programs.size == 1) {
                // With a single program and no card image, no card item is added at all.
                val image = PromoCardMapper.loadRequest(program)
                if (image != null) {
                    val radius = context.resources.getDimensionPixelSize(R.dimen.bonus_card_home_radius)
                    items.add(ImageItem(image, radius).apply {
                        insetTop = UiUtils.dpToPx(40)
                        margins = app.state4.ItemPadding(
                            UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), if (isLastCard) UiUtils.dpToPx(16) else 0,
                        )
                        // Top corners are always rounded; bottom corners only when nothing follows
                        // inside the block.
                        background = CornerGradientFactory.createCornerBackground(true, isLastCard, backgroundColor, cornerRadius)
                    })
                }
            } else if (programs.size > 1) {
                // The carousel holds one card per program, in the programs' order, so index points at
                // the selected card; a program without its own image shows the default one.
                val cards = ArrayList<DefaultImageItem>()
                for (item in programs) {
                    cards.add(DefaultImageItem(PromoCardMapper.loadRequest(item) ?: Res(R.drawable.ic_default, null)))
                }
                // Index marks the selected card, so its position in cards must match its position
                // in programs.
                items.add(PromoCardsListItem(index, cards).apply {
                    insetTop = UiUtils.dpToPx(40)
                    margins = app.state4.ItemPadding(top = UiUtils.dpToPx(16), end = UiUtils.dpToPx(16), bottom = UiUtils.dpToPx(16))
                    background = CornerGradientFactory.createCornerBackground(true, isLastCard, backgroundColor, cornerRadius)
                    callback = { position: Int -> viewModel.handleAction(SelectedCardChanged(position)) }
                })
            }
            val info = when (program) {
                is DefaultPromoCard -> program.levelUp
                is KopiballaPromoCard -> program.levelUp
                else -> null
            }
            if (info != null) {
                // The info item rounds its top only when no card image sits above it.
                val withoutImage = programs.size == 1 && PromoCardMapper.loadRequest(program) == null
                // Without privileges the info item closes the block, so it gets bottom padding and
                // rounded bottom corners.
                val noPrivileges = PromoCardMapper.getCards(program).isNullOrEmpty()
                val progress = info.progressBar
                val currentText = progress?.let { FormattedText(R.string.price_rub, arrayOf<Any>(formatPrice(it.from))) }
                val targetText = progress?.let { FormattedText(R.string.price_rub, arrayOf<Any>(formatPrice(it.to))) }
                // The bar needs both colours; one missing colour drops the whole bar.
                val gradient = if (progress?.lineActiveColor != null && progress.lineInactiveColor != null) {
                    PriceStyle(progress.currentPercent, HexColor(progress.lineActiveColor), HexColor(progress.lineInactiveColor))
                } else {
                    null
                }
                val icon = info.icon?.let { Url(it) }
                // Without a progress colour, grey_1200 is used.
                val color = progress?.textColor?.let { HexColor(it) } ?: ResColor(R.color.grey_1200)
                val highlighted = progress?.isLastLoyaltyLevel ?: false
                val cardInfo = LoyaltyLevelModel(null, targetText, currentText, icon, gradient, info.description, color, highlighted)
                // Its button (NavigationAction kind 0: ScreenOpened) opens the bonus history.
                items.add(WrapperBonusCardInfoItem(cardInfo, NavigationAction(onEvent, 0)).apply {
                    margins = padding(16, 16, 16, if (noPrivileges) 16 else 0)
                    background = CornerGradientFactory.createCornerBackground(withoutImage, noPrivileges, backgroundColor, cornerRadius)
                })
            }
            // The picked programme's privileges follow the card: a header, then one row per pair.
            val privileges = PromoCardMapper.getCards(program).orEmpty()
            if (privileges.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                items.addAll(
                    deps.mapper.formatter.buildItems(
                        privileges, R.string.bonus_program_privilege_title, backgroundColor, cornerRadius,
                    ) as List<ListItem>
                )
            }
            if (program is ReferralPromoCard) {
                items.addAll(referralItems(program, segmentIndex, onEvent, backgroundColor))
            }
        }
        // The same program as above; the buttons follow the cards only when one is selected.
        val selected = programs.getOrNull(index)
        if (selected != null) {
            val isLevel = selected is DefaultPromoCard
            // Only the level programme carries the important-product banner; its details link (NavigationAction
            // kind 4: OpenPromoList) opens the important-product description.
            val banner = if (selected is DefaultPromoCard) selected.fenneLio else null
            if (banner != null) {
                val text = HtmlUtils.fromHtml(banner.descriptionHTML)
                items.add(TitleListItem(text, banner.image, NavigationAction(onEvent, 4)).apply {
                    insetTop = UiUtils.dpToPx(40)
                    insetStart = UiUtils.dpToPx(16)
                    insetEnd = UiUtils.dpToPx(16)
                })
            }
            val bullets = when (selected) {
                is DefaultPromoCard -> selected.footnotes
                is KopiballaPromoCard -> selected.footnotes
                else -> null
            }
            if (bullets != null && bullets.isNotEmpty()) {
                val size = bullets.size
                bullets.forEachIndexed { bulletIndex, bullet ->
                    items.add(BulletListItem(bullet, bulletIndex, size).apply {
                        insetTop = if (bulletIndex == 0) UiUtils.dpToPx(16) else UiUtils.dpToPx(4)
                        insetStart = UiUtils.dpToPx(16)
                        insetEnd = UiUtils.dpToPx(16)
                    })
                }
            }
            val faq = if (selected is DefaultPromoCard) selected.faq else null
            if (faq != null && faq.isNotEmpty()) {
                val faqTitle = context.getString(R.string.bonus_program_faq_title)
                items.add(HeaderItem(header.ButtonModel(TextValue(faqTitle))).apply {
                    insetTop = UiUtils.dpToPx(48)
                })
                faq.forEachIndexed { faqIndex, response ->
                    val text = HtmlUtils.fromHtml(response.textHTML ?: "")
                    val title = response.title ?: ""
                    items.add(DropdownItem(DropdownModel(title, text)).apply {
                        insetTop = if (faqIndex == 0) UiUtils.dpToPx(8) else UiUtils.dpToPx(0)
                    })
                }
            }
            val buttons = ArrayList<ListItem>()
            // The levels button is only for level programs.
            if (isLevel) {
                buttons.add(ButtonPrimaryViewItem(ResourceText(R.string.bonus_program_levels_button), NavigationAction(onEvent, 3)))
            }
            // Referral programs get no rules or agreement buttons; they have their own shopping
            // button.
            if (selected !is ReferralPromoCard) {
                val rules = context.getString(R.string.bonus_program_rules_button)
                buttons.add(ButtonSecondaryViewItem(rules, NavigationAction(onEvent, 2)))
                val agreement = context.getString(R.string.bonus_program_agreement_button)
                buttons.add(ButtonGhostViewItem(agreement, NavigationAction(onEvent, 1)))
            }
            for (button in buttons) {
                button.insetStart = UiUtils.dpToPx(16)
                button.insetEnd = UiUtils.dpToPx(16)
            }
            buttons.toList().forEachIndexed { buttonIndex, item ->
                item.insetTop = if (buttonIndex == 0) UiUtils.dpToPx(40) else UiUtils.dpToPx(8)
                items.add(item)
            }
        }
        return BonusState(items)
    }

    /**
     * The referral programme's rows, in the order the other version's builder (BonusBannerCoroutine.2
     * runPromo) lists them: the segment control (only when both blocks exist); segment 0 the invite
     * block (title, rules title, the rules numbered from 1, the friends' title and description, one
     * row per friend's code or, with none, the inactive note); any other segment, or no invite block, the my-discounts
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
        if (segmentIndex == 0 && inviteFriends != null) {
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
