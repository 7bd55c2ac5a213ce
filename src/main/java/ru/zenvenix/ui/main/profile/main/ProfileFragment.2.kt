// The rest of ProfileFragment (ru/zenvenix/ui/main/profile/main/ProfileFragment.kt), kept out of the build: the pieces
// whose classes no file of the tree holds in the shape these lines use (see out-of-build.txt). They stand here
// verbatim until those classes come in; then they go back to their places, marked below, and this file is deleted.

package ru.zenvenix.ui.main.profile.main

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import c30.ProfileCardTarget
import com.bumptech.glide.Glide
import d30.BonusProgramEmpty
import d30.BonusProgramPromo
import d30.BonusProgramSection
import util.NumberFormatUtils
import app.state4.loadImage
import app.state4.setTextOrGone
import home.screen.OpenLogin
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.util.Locale

class ProfileFragment {

    // (The contact-us sheet's field and ShowContactUs branch stand in ProfileFragment.)

    fun handleEffect(effect: BaseEvent) {
        when (effect) {
            // Last branch:
            is OpenLogin -> router.openLogin()
        }
    }

    fun handleState(state: HomeScreenState) {
        // The loyalty card, after `binding!!.flBottomContainer.isVisible = data.showBottomContainer` (the balance, the
        // sign-in button and the tap stand in ProfileFragment over ProfileMapper's ProfileLoyaltyDomainModel; these are
        // another version's card: cardInfo, its image target, the promo loader's binding, the badge colours' getColor):
        val profileCardView = binding!!.profileCardView
        val loyaltyProgram = data.loyaltyProgram
        profileCardView.cardInfo = loyaltyProgram.cardInfo()
        val cardBinding = profileCardView.binding
        // The request is bound to the card view, so Glide drops it along with that view.
        Glide.with(profileCardView)
            .load(loyaltyProgram.imageUrl())
            .into(ProfileCardTarget(profileCardView, 1))
        val promoLoader = cardBinding.promoLoader
        val cardRoot = cardBinding.root
        val badgeIcon = cardBinding.badgeIcon
        val badgeValue = cardBinding.badgeValue
        val activateButton = cardBinding.activateButton
        val hasPromo = loyaltyProgram is BonusProgramPromo
        // The promo area is shown only for a BonusProgramPromo.
        promoLoader.isVisible = hasPromo

        when (loyaltyProgram) {
            is BonusProgramSection -> {
                val badge = loyaltyProgram.badge()
                badgeValue.isVisible = badge != null
                badgeIcon.isVisible = badge != null
                if (badge != null) {
                    // The pattern always gives two decimals. US symbols make the separator '.',
                    // which the ".00" removal relies on. So 1500 shows with no fraction, while
                    // 12.5 shows as 12.50.
                    val decimal = BigDecimal(badge.value)
                    val formatSymbols = DecimalFormatSymbols(Locale.US)
                    badgeValue.text = NumberFormatUtils
                        .formatDecimal(formatSymbols, ' ', "###,###,##0.00", formatSymbols, decimal)
                        .replace(".00", "")
                    badgeValue.setTextColor(badge.textColor.getColor(cardRoot.context))
                    badgeIcon.imageTintList =
                        ColorStateList.valueOf(badge.iconColor.getColor(cardRoot.context))
                }
                // A section already has a card, so the activate button stays hidden.
                activateButton.isVisible = false
                if (hasPromo) {
                    // The cast relies on hasPromo: only a BonusProgramPromo reaches this block.
                    val promo = (loyaltyProgram as BonusProgramPromo).promo
                    val promoBinding = promoLoader.binding
                    val image = promoBinding.image
                    val description = promoBinding.description
                    val subtitle = promoBinding.subtitle
                    val title = promoBinding.title
                    image.loadImage(promo.image)
                    // A missing title or subtitle hides its view instead of leaving it empty.
                    title.setTextOrGone(promo.title)
                    val textColor = promo.textColor
                    title.setTextColor(textColor.getColor(promoLoader.context))
                    subtitle.setTextOrGone(promo.subtitle)
                    subtitle.setTextColor(textColor.getColor(promoLoader.context))
                    description.text = promo.description
                    description.setTextColor(textColor.getColor(promoLoader.context))
                    promoBinding.labels.setup(promo.labels)
                    promoLoader.setCardBackgroundColor(promo.backgroundColor.getColor(promoLoader.context))
                }
            }
            is BonusProgramEmpty -> {
                // An empty program shows only the activate button and hides the card icon and
                // badge.
                activateButton.isVisible = true
                cardBinding.cardIcon.isVisible = false
                badgeIcon.isVisible = false
                badgeValue.isVisible = false
                // Set again on every render. The newest program instance receives the click.
                activateButton.setClickListenerWithDelay(300L) {
                    loyaltyProgram.onActivateClick()
                }
            }
        }

    }
}
