// The rest of HomeFragment (ru/zenvenix/ui/main/home/HomeFragment.kt), kept out of the build: the pieces of
// handleEffect/handleState whose classes no file of the tree holds in the shape these lines use (see out-of-build.txt).
// They stand here verbatim, with their imports, until those classes come in; then they go back to their places,
// marked below, and this file is deleted. (The CollectionFilter branch is in HomeFragment as `is Dialogs`: the tree's
// Dialogs(banners, promotionPopup), queued through DialogQueue.enqueue, which holds the exclusive/yielding rule.)

package ru.zenvenix.ui.main.home

import android.os.Parcelable
import c30.CardImageTarget
import com.bumptech.glide.Glide
import util.formatDecimal
import app.checkout2.ShowDialog
import app.dialogs.BriveLixRequest
import app.checkout2.PromotionPopup
import app.net.AppConfig
import app.state4.loadImage
import app.state4.setMargins
import app.state4.setTextFromProvider
import app.state4.setTextOrGone
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragmentArgs
import app.card.CardContent
import app.card.DefaultCard
import app.card.KopiballaCard
import app.card.NotAuthorizedCard
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

// handleEffect, between the OrderDetail..BonusEffect branches and `is PromotionDetails`:
            is PromotionPopup -> {
                val navigator = navigation() as HomeNavigator
                val type = PromotionsFragment.Type.Nested
                val arguments = HashMap<String, Any>()
                arguments["type"] = type
                val args = PromotionsFragmentArgs(arguments)
                val bundle = Bundle()
                // "type" is always set above, so the Root default below is used only when the key
                // is absent.
                if (args.arguments.containsKey("type")) {
                    val value = args.arguments["type"] as PromotionsFragment.Type?
                    if (!Parcelable::class.java.isAssignableFrom(PromotionsFragment.Type::class.java) && value != null) {
                        if (!Serializable::class.java.isAssignableFrom(PromotionsFragment.Type::class.java)) {
                            throw UnsupportedOperationException(
                                PromotionsFragment.Type::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("type", Serializable::class.java.cast(value))
                    } else {
                        bundle.putParcelable("type", Parcelable::class.java.cast(value))
                    }
                } else {
                    bundle.putSerializable("type", PromotionsFragment.Type.Root)
                }
                navigator.navController.navigateSafe(R.id.action_home_screen_to_promotions_nested_nav, bundle)
            }


// handleEffect, after `is HideRefresh` (BriveLixRequest: a referral request without its promocode, which DialogQueue
// would not show):
            is ShowDialog -> manager.enqueue(BriveLixRequest)

// handleState, inside `if (header != null)`, after `val jivoChatButton = binding.jivoChatButton`:
            val bonusCard = binding.bonusCard
            val card = header.card
            // The card id is set before the image request, which draws into bonusCard through
            // CardImageTarget.
            bonusCard.cardId = card.cardId()
            val cardBinding = bonusCard.binding
            Glide.with(bonusCard).load(card.imageUrl()).into(CardImageTarget(bonusCard))
            when (card) {
                is CardContent -> {
                    val style = card.style()
                    val tvCardBalance = cardBinding.tvCardBalance
                    val ivNFCIcon = cardBinding.ivNFCIcon
                    val clCardContainer: View = cardBinding.clCardContainer
                    val kopiballaCardView = cardBinding.kopiballaCardView
                    tvCardBalance.textSize = style.textSize
                    tvCardBalance.setTextFromProvider(style.text)
                    clCardContainer.layoutParams.height = style.height
                    val padding = style.padding
                    clCardContainer.setPadding(padding, padding, padding, padding)
                    val margins = style.margins
                    clCardContainer.setMargins(margins.left, margins.top, margins.right, margins.bottom)

                    val model = card.balance()
                    val ivCardType = cardBinding.ivCardType
                    // The balance text and card type icon are shown only when a balance exists.
                    tvCardBalance.visibility = if (model != null) View.VISIBLE else View.GONE
                    ivCardType.visibility = if (model != null) View.VISIBLE else View.GONE
                    if (model != null) {
                        val color = model.color
                        val balance = model.amount

                        // The amount is formatted through BigDecimal with US symbols, so the
                        // decimal separator is always '.', which the ".00" removal depends on.
                        val decimal = BigDecimal(balance)
                        val symbols = DecimalFormatSymbols(Locale.US)
                        // Grouping uses a space, and whole amounts lose their ".00", so 1234.00 is
                        // expected to show as "1 234", while 1234.50 keeps its fraction.
                        tvCardBalance.text =
                            formatDecimal(symbols, ' ', "###,###,##0.00", symbols, decimal).replace(".00", "")
                        val root: View = cardBinding.root
                        tvCardBalance.setTextColor(color.resolve(root.context))
                        ivCardType.imageTintList = ColorStateList.valueOf(color.resolve(root.context))

                        val tintColor = model.iconTint
                        // Without an icon tint the NFC icon keeps whatever tint it had before.
                        if (tintColor != null) {
                            ivNFCIcon.imageTintList = ColorStateList.valueOf(tintColor.resolve(root.context))
                        }
                    }
                    val bitmap = card.barcode()
                    if (bitmap != null) {
                        cardBinding.ivCardBarCode.setImageBitmap(bitmap)
                    }
                    // A missing barcode hides the container but does not clear the image set by an
                    // earlier state.
                    clCardContainer.visibility = if (bitmap != null) View.VISIBLE else View.GONE
                    ivNFCIcon.visibility = if (AppConfig.current is AppConfig) View.VISIBLE else View.GONE
                    // Authorized cards never show the activate button; only the not-authorized
                    // branch makes it visible.
                    cardBinding.btnActivateCard.visibility = View.GONE

                    when (card) {
                        is KopiballaCard -> {
                            kopiballaCardView.visibility = View.VISIBLE
                            val loader = card.loader
                            val loaderBinding = kopiballaCardView.binding
                            val ivIcon = loaderBinding.ivIcon
                            val tvDescription = loaderBinding.tvDescription
                            val tvSubtitle = loaderBinding.tvSubtitle
                            val tvTitle = loaderBinding.tvTitle
                            ivIcon.loadImage(loader.icon)
                            tvTitle.setTextOrGone(loader.title)
                            val loaderTextColor = loader.textColor
                            tvTitle.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            tvSubtitle.setTextOrGone(loader.subtitle)
                            tvSubtitle.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            tvDescription.text = loader.description
                            tvDescription.setTextColor(loaderTextColor.resolve(kopiballaCardView.context))
                            loaderBinding.progressView.setProgress(loader.progress)
                            kopiballaCardView.setCardBackgroundColor(
                                loader.backgroundColor.resolve(kopiballaCardView.context)
                            )
                        }

                        is DefaultCard -> kopiballaCardView.visibility = View.GONE
                    }
                }

                is NotAuthorizedCard -> {
                    // Barcode, balance text and overlay are cleared or hidden so no data from an
                    // earlier authorized card stays on screen.
                    val tvCardBalance: View = cardBinding.tvCardBalance
                    val btnActivateCard: View = cardBinding.btnActivateCard
                    tvCardBalance.visibility = View.GONE
                    cardBinding.ivCardType.visibility = View.GONE
                    cardBinding.clCardContainer.visibility = View.GONE
                    cardBinding.ivCardBarCode.setImageDrawable(null)
                    cardBinding.tvCardBalance.text = null
                    cardBinding.ivNFCIcon.visibility = View.GONE
                    cardBinding.kopiballaCardView.visibility = View.GONE
                    btnActivateCard.visibility = View.VISIBLE
                    btnActivateCard.setOnClickListenerWithDelay(300L) {
                        card.onActivateClick()
                    }
                }
            }
