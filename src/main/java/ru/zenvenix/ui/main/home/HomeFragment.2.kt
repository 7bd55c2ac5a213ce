// The rest of HomeFragment (ru/zenvenix/ui/main/home/HomeFragment.kt), kept out of the build: the pieces of
// handleEffect/handleState whose classes no file of the tree holds in the shape these lines use (see out-of-build.txt).
// They stand here verbatim, with their imports, until those classes come in; then they go back to their places,
// marked below, and this file is deleted. (The CollectionFilter branch is in HomeFragment as `is Dialogs`: the tree's
// Dialogs(banners, promotionPopup), queued through DialogQueue.enqueue, which holds the exclusive/yielding rule.)

package ru.zenvenix.ui.main.home

import android.os.Parcelable
import app.checkout2.ShowDialog
import app.dialogs.BriveLixRequest
import app.checkout2.PromotionPopup
import app.state4.loadImage
import app.state4.setTextOrGone
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragmentArgs
import app.card.DefaultCard
import app.card.KopiballaCard
import java.io.Serializable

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

// handleState, the header's bonus card (the rest of it stands in HomeFragment over the tree's DefaultCard: balance,
// barcode, guest sign-in button, tap, and its picture, card.imageUrl() = the tree's backgroundURL, through CardImageTarget):
// the Kopiballa promo card's loader, which only another home version's loader builds (KopiballaCard kept out), and the
// card id set before the picture's request (another version's card.cardId(): the tree's LoyaltyCard has no id, and
// BonusCardView.cardId exists nowhere, no reader of it either):
            bonusCard.cardId = card.cardId()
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
