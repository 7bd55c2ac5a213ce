// The first commit's BonusBannerCoroutine (kept out). Its bonus programme block (runPromo) stands in
// BonusBannerCoroutine.kt, mended to this version's programme model: balance, burning and upcoming bonuses, the
// header image (the card's barcode), single card's image or the carousel, the level info row, privileges, the
// referral rows, the level banner, the bullets, the FAQ and the buttons. Still out: runPromo's typed carousel cards,
// runBanners and runRegion (why: the out-of-build list's line for this file).
package app.banner.action

import actions.CallbackAction
import android.content.res.Resources
import banners.ui.BannerImageUiModel
import banners.ui.BannerUiModel
import bonusprogram.domain.BonusProgramScreenDomainModel
import bonusprogram.domain.CashbackBonusProgram
import bonusprogram.domain.ImageCard
import bonusprogram.domain.LevelBonusProgram
import bonusprogram.domain.LevelCard
import bonusprogram.domain.PrivilegeBonusProgram
import bonusprogram.domain.ReferralBonusProgram
import bonusprogram.domain.ReferralCard
import bonusprogram.domain.StatusCard
import bonusprogram.items.BalanceItem
import bonusprogram.items.BonusCardInfoItem
import bonusprogram.items.BonusProgramItem
import bonusprogram.items.BulletItem
import bonusprogram.items.BurningBonusesItem
import bonusprogram.items.ButtonGhostItem
import bonusprogram.items.ButtonPrimaryItem
import bonusprogram.items.ButtonSecondaryItem
import bonusprogram.items.CardImageItem
import bonusprogram.items.FaqItem
import bonusprogram.items.FaqModel
import app.dispatch3.ImageItem
import bonusprogram.items.ProgramBannerItem
import bonusprogram.items.PromoCardItem
import bonusprogram.items.PromoCardsItem
import bonusprogram.items.PromoImageCardItem
import bonusprogram.items.PromoLevelCardItem
import bonusprogram.items.ReferralCardAction
import bonusprogram.items.ReferralCardItem
import bonusprogram.items.ReferralDescriptionItem
import bonusprogram.items.ReferralDiscountItem
import bonusprogram.items.ReferralFriendItem
import app.dispatch3.ReferralParticipantsInactiveItem
import bonusprogram.items.ReferralPromocodeItem
import bonusprogram.items.ReferralRuleItem
import app.dispatch3.ReferralStatusStyle
import bonusprogram.items.ReferralSubtitleItem
import bonusprogram.items.ReferralTitleItem
import app.dispatch3.TelvoriaControlItem
import bonusprogram.items.TitleItem
import bonusprogram.items.UpcomingBonusesItem
import bonusprogram.model.BonusCardInfoModel
import bonusprogram.model.BonusImageModel
import bonusprogram.presentation.BonusProgramCardMapper
import bonusprogram.presentation.BonusProgramMapper
import bonusprogram.presentation.BonusProgramState
import bonusprogram.presentation.BonusProgramViewModel
import bonusprogram.presentation.EventAction
import bonusprogram.presentation.EventCallback
import bonusprogram.presentation.SegmentAction
import callbacks.ItemCallback
import clicks.ClickAction
import region.RegionResolver
import ru.zenvenix.R
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import session.SessionTask
import settings.RegionNotSelected
import app.date.format.DateFormatter
import ui.header.HeaderModel
import app.state4.DrawableImage
import app.state4.FormattedText
import app.state4.HexColor
import ui.model.ImageValue
import app.state4.ItemPadding
import ui.model.PlainText
import app.state4.ResColor
import app.state4.ResourceText
import ui.model.UrlImage
import ui.progress.ProgressGradient
import ui.segment.SegmentModel
import telvoria.TelvoriaControlModel
import util.Dimensions
import util.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

class BonusBannerCoroutine {

    suspend fun runBanners(scope: CoroutineScope, viewModel: BannersViewModel) {
        val interactor = viewModel.interactor
        // Only the first emission is used. If it is null, no state is set, but update still runs
        // below.
        val banners = interactor.getBanners(true, false).firstOrNull()
        if (banners != null) {
            val items = ArrayList<BannerUiModel>()
            for (banner in banners.items) {
                val onEvent = viewModel::process
                val image = banner.image
                val imageModel = if (image != null) {
                    BannerImageUiModel(image.url, image.description)
                } else {
                    null
                }
                items.add(BannerUiModel(imageModel, banner.title, banner.link != null, ClickAction(4, onEvent, banner)))
            }
            val total = banners.total
            // A null count from task 3 is shown as zero unread.
            val unreadCount = withContext(Dispatchers.IO, SessionTask(interactor.sessionRepository, null, 3)) as Int?
            viewModel.setState(BannersState(items, total, unreadCount ?: 0))
        }
        // Runs whether or not banners arrived.
        interactor.update(null)
    }

    suspend fun runPromo(
        scope: CoroutineScope,
        selectedIndex: Int,
        screen: BonusProgramScreenDomainModel?,
        promoType: PromoTypeResponse,
        mapper: BonusProgramMapper,
        segmentIndex: Int,
        viewModel: BonusProgramViewModel,
    ): BonusProgramState? {
        var index = selectedIndex
        // -2 means the selected program has to be found by its promo type
        if (index == -2) {
            index = if (screen != null) {
                // Yields -1 when no program has this promo type; getOrNull then gives null, so no
                // cards, banner, bullets, FAQ or buttons are built.
                screen.programs.indexOfFirst { it.promoType == promoType }
            } else {
                0
            }
        }
        // Only here is null returned; a missing screen produces no state at all, so the index
        // found above goes unused.
        if (screen == null) {
            return null
        }
        val onEvent = viewModel::process
        val context = mapper.context
        val htmlConverter = mapper.htmlConverter
        val programs = screen.programs
        val bonuses = screen.bonuses
        // Items are appended in display order: header image, bonus amounts, program cards, banner,
        // bullets, FAQ, then buttons.
        val items = ArrayList<BonusProgramItem>()
        val imageUrl = screen.imageUrl
        if (imageUrl != null) {
            val title = screen.title
            // The image is shown only if its bitmap is already cached; otherwise it is skipped
            // without waiting for a load.
            val bitmap = mapper.bitmapCache.get(imageUrl)
            val imageItem = if (bitmap == null) {
                null
            } else {
                ImageItem(BonusImageModel(title, bitmap)).apply {
                    paddingStart = ImageValue.dpToPx(16)
                    paddingEnd = ImageValue.dpToPx(16)
                }
            }
            if (imageItem != null) {
                items.add(imageItem)
            }
        }
        val balance = bonuses.balance
        if (balance != null) {
            val amount = formatPrice(balance.amount)
            val color = balance.color
            // The same color is passed for both color parameters.
            items.add(BalanceItem(amount, color, color).apply {
                paddingStart = ImageValue.dpToPx(16)
                paddingEnd = ImageValue.dpToPx(16)
                paddingTop = ImageValue.dpToPx(4)
            })
        }
        val burning = bonuses.burning
        if (burning != null) {
            val bonus = burning.bonus
            val date = bonus.date
            val formattedDate = DateFormatter.format(date)
            // An unparsable date is shown as the raw string.
            val text = FormattedText(R.string.unavailable_from, arrayOf<Any>(formattedDate ?: date))
            val amount = formatPrice(bonus.amount)
            items.add(BurningBonusesItem(amount, text, burning.color).apply {
                paddingStart = ImageValue.dpToPx(16)
                paddingEnd = ImageValue.dpToPx(16)
                paddingTop = ImageValue.dpToPx(4)
            })
        }
        // Each upcoming bonus gets its own row, in list order.
        for (bonus in bonuses.upcoming) {
            val formattedDate = DateFormatter.format(bonus.date) ?: bonus.date
            val text = FormattedText(R.string.available_from, arrayOf<Any>(formattedDate))
            val amount = formatPrice(bonus.amount)
            items.add(UpcomingBonusesItem(amount, text).apply {
                paddingStart = ImageValue.dpToPx(16)
                paddingEnd = ImageValue.dpToPx(16)
                paddingTop = ImageValue.dpToPx(6)
            })
        }
        val cardMapper = mapper.cardMapper
        val backgroundColor = screen.backgroundColor
        val cornerRadius = BonusProgramCardMapper.CORNER_RADIUS
        val backgroundFactory = cardMapper.backgroundFactory
        val cardItems = ArrayList<BonusProgramItem>()
        val program = programs.getOrNull(index)
        val cardList: List<BonusProgramItem>
        if (program == null) {
            cardList = emptyList()
        } else {
            // the card closes the block when nothing is shown below it
            val isLastCard = when (program) {
                is LevelBonusProgram -> program.info == null && program.privileges.isEmpty()
                is CashbackBonusProgram -> program.info == null && program.privileges.isEmpty()
                is PrivilegeBonusProgram -> program.privileges.isEmpty()
                is ReferralBonusProgram -> false
            }
            val size = programs.size
            if (size == 1) {
                // With a single program and no card image, no card item is added at all.
                val image = BonusProgramCardMapper.cardImage(program)
                if (image != null) {
                    val radius = cardMapper.resourceProvider.dimensionPixelSize(R.dimen.bonus_card_home_radius)
                    cardItems.add(CardImageItem(image, radius).apply {
                        paddingTop = ImageValue.dpToPx(40)
                        padding = ItemPadding(
                            ImageValue.dpToPx(16),
                            ImageValue.dpToPx(16),
                            ImageValue.dpToPx(16),
                            if (isLastCard) ImageValue.dpToPx(16) else ImageValue.dpToPx(0),
                        )
                        // Top corners are always rounded; bottom corners only when nothing follows
                        // inside the block.
                        background = backgroundFactory.create(true, isLastCard, backgroundColor, cornerRadius)
                    })
                }
            } else if (size in 2..Int.MAX_VALUE) {
                // The carousel holds one card per program, not just the selected one, and card
                // order matches programs so that index points at the selected card.
                val cards = programs.map { item ->
                    val card = item.promoCard
                    val onCardClick = EventCallback(onEvent, 0)
                    val onCardLongClick = EventCallback(onEvent, 1)
                    // A program without a promo card still takes a carousel slot, shown as the
                    // default image.
                    val cardItem: PromoCardItem = if (card == null) {
                        PromoImageCardItem(DrawableImage(R.drawable.ic_default, null))
                    } else {
                        when (card) {
                            is LevelCard -> {
                                // A done text replaces the subtitle and adds the done icon;
                                // StatusCard never shows that icon.
                                val doneText = card.doneText
                                PromoLevelCardItem(
                                    card.image ?: DrawableImage(R.drawable.ic_default, null),
                                    card.backgroundImage ?: DrawableImage(R.drawable.ic_default, null),
                                    card.title,
                                    doneText ?: card.subtitle,
                                    if (doneText != null) R.drawable.ic_done else null,
                                    card.description,
                                    card.color,
                                )
                            }
                            is StatusCard -> PromoLevelCardItem(
                                card.image ?: DrawableImage(R.drawable.ic_default, null),
                                card.backgroundImage ?: DrawableImage(R.drawable.ic_default, null),
                                card.title,
                                card.subtitle,
                                null,
                                card.description,
                                card.color,
                            )
                            is ImageCard -> PromoImageCardItem(card.image ?: DrawableImage(R.drawable.ic_default, null))
                            is ReferralCard -> ReferralCardItem(card.promocode, card.title).apply {
                                onCopyClick = CallbackAction(29, onCardClick, card)
                                onShareClick = ReferralCardAction(0, onCardLongClick, card)
                            }
                        }
                    }
                    cardItem
                }
                // Index marks the selected card, so its position in cards must match its position
                // in programs.
                val cardsItem = PromoCardsItem(index, cards)
                cardsItem.paddingTop = ImageValue.dpToPx(40)
                cardsItem.padding = ItemPadding(
                    top = ImageValue.dpToPx(16),
                    end = ImageValue.dpToPx(16),
                    bottom = ImageValue.dpToPx(16),
                )
                cardsItem.background = backgroundFactory.create(true, isLastCard, backgroundColor, cornerRadius)
                cardsItem.onCardSelected = EventCallback(onEvent, 2)
                cardItems.add(cardsItem)
            }
            val info = when (program) {
                is LevelBonusProgram -> program.info
                is CashbackBonusProgram -> program.info
                is PrivilegeBonusProgram, is ReferralBonusProgram -> null
            }
            if (info != null) {
                // The info item rounds its top only when no card image sits above it.
                val withoutImage = programs.size == 1 && BonusProgramCardMapper.cardImage(program) == null
                // Without privileges the info item closes the block, so it gets bottom padding and
                // rounded bottom corners.
                val noPrivileges = BonusProgramCardMapper.privileges(program).isEmpty()
                val progress = info.progress
                val currentText = if (progress != null) {
                    FormattedText(R.string.price_rub, arrayOf<Any>(formatPrice(progress.current)))
                } else {
                    null
                }
                val targetText = if (progress != null) {
                    FormattedText(R.string.price_rub, arrayOf<Any>(formatPrice(progress.target)))
                } else {
                    null
                }
                val gradient = if (progress != null) {
                    val endColor = progress.endColor
                    val startColor = progress.startColor
                    val percent = progress.percent
                    // The gradient needs both ends; one missing color drops the whole gradient
                    // even if percent is known.
                    if (startColor == null || endColor == null) {
                        null
                    } else {
                        // When both colors are present, percent must be non-null; a missing
                        // percent with both colors set throws here.
                        ProgressGradient(percent!!, HexColor(startColor), HexColor(endColor))
                    }
                } else {
                    null
                }
                val iconUrl = info.iconUrl
                val icon = if (iconUrl != null) UrlImage(iconUrl) else null
                val description = info.description
                val progressColor = progress?.color
                // Without a progress color, grey_1200 is used.
                val color = if (progressColor != null) {
                    HexColor(progressColor)
                } else {
                    ResColor(R.color.grey_1200)
                }
                val highlighted = progress?.highlighted ?: false
                val cardInfo = BonusCardInfoModel(null, targetText, currentText, icon, gradient, description, color, highlighted)
                cardItems.add(BonusCardInfoItem(cardInfo, EventAction(onEvent, 0)).apply {
                    padding = ItemPadding(
                        ImageValue.dpToPx(16),
                        ImageValue.dpToPx(16),
                        ImageValue.dpToPx(16),
                        if (noPrivileges) ImageValue.dpToPx(16) else ImageValue.dpToPx(0),
                    )
                    background = backgroundFactory.create(withoutImage, noPrivileges, backgroundColor, cornerRadius)
                })
            }
            if (BonusProgramCardMapper.privileges(program).isNotEmpty()) {
                cardItems.addAll(
                    cardMapper.privilegesMapper.map(
                        BonusProgramCardMapper.privileges(program),
                        R.string.bonus_program_privilege_title,
                        backgroundColor,
                        cornerRadius,
                    )
                )
            }
            if (program is ReferralBonusProgram) {
                val myDiscount = program.myDiscount
                val referralItems = ArrayList<BonusProgramItem>()
                val inviteFriends = program.inviteFriends
                // The switch between the two referral views is shown only when both exist; with
                // one of them, that one is shown.
                if (inviteFriends != null && myDiscount != null) {
                    val bringFriend = SegmentModel(
                        ResourceText(R.string.referral_bring_friend_title),
                        null,
                        null,
                        SegmentAction(segmentIndex, onEvent, 0),
                    )
                    val myDiscounts = SegmentModel(
                        ResourceText(R.string.referral_my_discounts_title),
                        null,
                        null,
                        SegmentAction(segmentIndex, onEvent, 1),
                    )
                    val segmentItem = TelvoriaControlItem(TelvoriaControlModel(bringFriend, myDiscounts, segmentIndex == 0))
                    segmentItem.padding = ItemPadding(
                        Dimensions.toPx(16f).toInt(),
                        Dimensions.toPx(8f).toInt(),
                        Dimensions.toPx(16f).toInt(),
                        Dimensions.toPx(16f).toInt(),
                    )
                    referralItems.add(segmentItem)
                }
                // Segment 0 shows the invite block. Any other index, or no invite block, shows my
                // discounts, and shows nothing when myDiscount is null.
                if (segmentIndex == 0 && inviteFriends != null) {
                    if (inviteFriends != null) {
                        val onFriendClick = EventCallback(onEvent, 3)
                        val blockItems = ArrayList<BonusProgramItem>()
                        val title = inviteFriends.title
                        val rules = inviteFriends.rules
                        val friends = inviteFriends.friends
                        if (title != null) {
                            blockItems.add(ReferralTitleItem(PlainText(title)).apply {
                                padding = ItemPadding(
                                    start = Dimensions.toPx(16f).toInt(),
                                    top = Dimensions.toPx(8f).toInt(),
                                    end = Dimensions.toPx(16f).toInt(),
                                )
                            })
                        }
                        if (rules != null) {
                            val rulesTitle = rules.title
                            if (rulesTitle != null) {
                                blockItems.add(ReferralSubtitleItem(rulesTitle).apply {
                                    padding = ItemPadding(
                                        Dimensions.toPx(16f).toInt(),
                                        Dimensions.toPx(24f).toInt(),
                                        Dimensions.toPx(16f).toInt(),
                                        Dimensions.toPx(8f).toInt(),
                                    )
                                })
                            }
                        }
                        if (rules != null) {
                            // Rules are numbered from 1, so three rules get "1", "2" and "3".
                            rules.rules.forEachIndexed { ruleIndex, rule ->
                                blockItems.add(
                                    ReferralRuleItem(
                                        PlainText(rule.title),
                                        PlainText(rule.description),
                                        PlainText((ruleIndex + 1).toString()),
                                    ).apply {
                                        padding = ItemPadding(
                                            start = Dimensions.toPx(16f).toInt(),
                                            top = Dimensions.toPx(8f).toInt(),
                                            end = Dimensions.toPx(16f).toInt(),
                                        )
                                    }
                                )
                            }
                        }
                        if (friends != null) {
                            val friendsTitle = friends.title
                            if (friendsTitle != null) {
                                blockItems.add(ReferralTitleItem(PlainText(friendsTitle)).apply {
                                    padding = ItemPadding(
                                        start = Dimensions.toPx(16f).toInt(),
                                        top = Dimensions.toPx(40f).toInt(),
                                        end = Dimensions.toPx(16f).toInt(),
                                    )
                                })
                            }
                        }
                        if (friends != null) {
                            val friendsDescription = friends.description
                            if (friendsDescription != null) {
                                blockItems.add(ReferralDescriptionItem(friendsDescription, ResColor(R.color.grey_1100)).apply {
                                    padding = ItemPadding(
                                        start = Dimensions.toPx(16f).toInt(),
                                        top = Dimensions.toPx(4f).toInt(),
                                        end = Dimensions.toPx(16f).toInt(),
                                    )
                                })
                            }
                        }
                        if (friends != null) {
                            friends.promocodes.forEachIndexed { friendIndex, promocode ->
                                val friendItem = ReferralFriendItem(PlainText(promocode.title), PlainText(promocode.description))
                                friendItem.onClick = ItemCallback(19, onFriendClick, promocode)
                                friendItem.padding = ItemPadding(
                                    start = Dimensions.toPx(16f).toInt(),
                                    top = Dimensions.toPx(if (friendIndex == 0) 16f else 8f).toInt(),
                                    end = Dimensions.toPx(16f).toInt(),
                                )
                                blockItems.add(friendItem)
                            }
                        }
                        // The inactive note appears only when friends exist with no promocodes; a
                        // null friends block shows neither.
                        if (friends != null && friends.promocodes.isEmpty()) {
                            blockItems.add(
                                ReferralParticipantsInactiveItem(ResourceText(R.string.referral_participants_inactive_text)).apply {
                                    padding = ItemPadding(
                                        start = Dimensions.toPx(16f).toInt(),
                                        top = Dimensions.toPx(16f).toInt(),
                                        end = Dimensions.toPx(16f).toInt(),
                                    )
                                }
                            )
                        }
                        referralItems.addAll(blockItems.toList())
                    }
                } else if (myDiscount != null) {
                    val blockItems = ArrayList<BonusProgramItem>()
                    val title = myDiscount.title
                    if (title != null) {
                        blockItems.add(ReferralSubtitleItem(title).apply {
                            padding = ItemPadding(
                                start = Dimensions.toPx(16f).toInt(),
                                top = Dimensions.toPx(8f).toInt(),
                                end = Dimensions.toPx(16f).toInt(),
                            )
                        })
                    }
                    val description = myDiscount.description
                    if (description != null) {
                        blockItems.add(ReferralDescriptionItem(description, ResColor(R.color.grey_800)).apply {
                            padding = ItemPadding(
                                start = Dimensions.toPx(16f).toInt(),
                                top = Dimensions.toPx(8f).toInt(),
                                end = Dimensions.toPx(16f).toInt(),
                            )
                        })
                    }
                    val promocode = myDiscount.promocode
                    if (promocode != null) {
                        blockItems.add(ReferralPromocodeItem(promocode.title, promocode.code).apply {
                            padding = ItemPadding(
                                Dimensions.toPx(16f).toInt(),
                                Dimensions.toPx(16f).toInt(),
                                Dimensions.toPx(16f).toInt(),
                                Dimensions.toPx(8f).toInt(),
                            )
                        })
                    }
                    for (discount in myDiscount.discounts) {
                        // Every discount is shown; inactive ones differ only by style.
                        val status = if (discount.active) ReferralStatusStyle.ACTIVE else ReferralStatusStyle.INACTIVE
                        val expiration = discount.expiration
                        blockItems.add(
                            ReferralDiscountItem(
                                PlainText(discount.title),
                                if (expiration != null) PlainText(expiration) else null,
                                PlainText(discount.value),
                                status,
                            ).apply {
                                padding = ItemPadding(
                                    start = Dimensions.toPx(16f).toInt(),
                                    top = Dimensions.toPx(8f).toInt(),
                                    end = Dimensions.toPx(16f).toInt(),
                                )
                            }
                        )
                    }
                    referralItems.addAll(blockItems.toList())
                }
                // Added in both segments, even when the selected segment's block is empty.
                referralItems.add(ButtonPrimaryItem(ResourceText(R.string.to_shopping), EventAction(onEvent, 5)).apply {
                    padding = ItemPadding(
                        start = Dimensions.toPx(16f).toInt(),
                        top = Dimensions.toPx(24f).toInt(),
                        end = Dimensions.toPx(16f).toInt(),
                    )
                })
                val referralList = referralItems.toList()
                for (item in referralList) {
                    // Always zero whatever the density, so every referral item has square corners
                    // and joins the card above it as one flat block.
                    val radius = 0 * Resources.getSystem().displayMetrics.density
                    // Neither top nor bottom is rounded for referral items, so the block does not
                    // close with a rounded edge.
                    item.background = backgroundFactory.create(false, false, backgroundColor, radius)
                }
                cardItems.addAll(referralList)
            }
            cardList = cardItems.toList()
        }
        items.addAll(cardList)
        // The same program as above; banner, bullets, FAQ and buttons follow the cards only when
        // one is selected.
        val selected = programs.getOrNull(index)
        if (selected != null) {
            val isLevel = selected is LevelBonusProgram
            // Only level programs carry a banner.
            val banner = if (selected is LevelBonusProgram) selected.banner else null
            if (banner != null) {
                val text = htmlConverter.toSpanned(banner.text)
                items.add(ProgramBannerItem(text, banner.buttonText, EventAction(onEvent, 4)).apply {
                    paddingTop = ImageValue.dpToPx(40)
                    paddingStart = ImageValue.dpToPx(16)
                    paddingEnd = ImageValue.dpToPx(16)
                })
            }
            val bullets = when (selected) {
                is LevelBonusProgram -> selected.bullets
                is CashbackBonusProgram -> selected.bullets
                is PrivilegeBonusProgram, is ReferralBonusProgram -> null
            }
            if (bullets != null && bullets.isNotEmpty()) {
                val size = bullets.size
                bullets.forEachIndexed { bulletIndex, bullet ->
                    items.add(BulletItem(bullet, bulletIndex, size).apply {
                        paddingTop = if (bulletIndex == 0) ImageValue.dpToPx(16) else ImageValue.dpToPx(4)
                        paddingStart = ImageValue.dpToPx(16)
                        paddingEnd = ImageValue.dpToPx(16)
                    })
                }
            }
            val faq = if (selected is LevelBonusProgram) selected.faq else null
            if (faq != null && faq.isNotEmpty()) {
                val faqTitle = context.getString(R.string.bonus_program_faq_title)
                items.add(TitleItem(HeaderModel(PlainText(faqTitle))).apply {
                    paddingTop = ImageValue.dpToPx(48)
                })
                faq.forEachIndexed { faqIndex, response ->
                    val text = htmlConverter.toSpanned(response.textHTML ?: "")
                    val title = response.title ?: ""
                    items.add(FaqItem(FaqModel(title, text)).apply {
                        paddingTop = if (faqIndex == 0) ImageValue.dpToPx(8) else ImageValue.dpToPx(0)
                    })
                }
            }
            val buttons = ArrayList<BonusProgramItem>()
            // The levels button is only for level programs.
            if (isLevel) {
                buttons.add(ButtonPrimaryItem(ResourceText(R.string.bonus_program_levels_button), EventAction(onEvent, 3)).apply {
                    paddingStart = ImageValue.dpToPx(16)
                    paddingEnd = ImageValue.dpToPx(16)
                })
            }
            // Referral programs get no rules or agreement buttons; they have their own shopping
            // button.
            if (selected !is ReferralBonusProgram) {
                val rules = context.getString(R.string.bonus_program_rules_button)
                buttons.add(ButtonSecondaryItem(rules, EventAction(onEvent, 2)).apply {
                    paddingStart = ImageValue.dpToPx(16)
                    paddingEnd = ImageValue.dpToPx(16)
                })
                val agreement = context.getString(R.string.bonus_program_agreement_button)
                buttons.add(ButtonGhostItem(agreement, EventAction(onEvent, 1)).apply {
                    paddingStart = ImageValue.dpToPx(16)
                    paddingEnd = ImageValue.dpToPx(16)
                })
            }
            buttons.toList().forEachIndexed { buttonIndex, item ->
                item.paddingTop = if (buttonIndex == 0) ImageValue.dpToPx(40) else ImageValue.dpToPx(8)
                items.add(item)
            }
        }
        return BonusProgramState(items)
    }

    suspend fun runRegion(scope: CoroutineScope, resolver: RegionResolver): Any? {
        val settings = resolver.settingsStore.get()
        // With no region chosen, the default is returned without resolving or touching the session
        // repository.
        if (settings.selection is RegionNotSelected) {
            return RegionResolver.DEFAULT_REGION
        }
        val region = RegionResolver.resolve(resolver, settings)
        val repository = resolver.sessionRepository
        // Task 11's result decides whether the region is persisted; on false the resolved region
        // is returned unsaved.
        val changed = withContext(Dispatchers.IO, SessionTask(repository, null, 11)) as Boolean
        if (!changed) {
            return region
        }
        repository.saveRegion(region)
        // Launched in the repository's own scope and not awaited, so task 12 is not cancelled with
        // the caller and may still be running when the region is returned.
        repository.scope.launch(block = SessionTask(repository, null, 12))
        return region
    }

    // Formats an amount with a space as grouping separator and drops a zero fraction
    private fun formatPrice(value: Double): String {
        // Takes the exact binary value of the Double, so rounding to two digits is left to the
        // pattern.
        val decimal = BigDecimal(value)
        val symbols = DecimalFormatSymbols(Locale.US)
        // Always two fraction digits, so ".00" can only be the tail. For example 1500.0 gives "1
        // 500" and 1234.5 gives "1 234.50".
        return NumberFormatter.format(symbols, ' ', "###,###,##0.00", symbols, decimal).replace(".00", "")
    }
}
