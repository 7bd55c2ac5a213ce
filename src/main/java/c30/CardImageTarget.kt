package c30

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView

/**
 * Draws the picture loaded for the home header's bonus card (its LoyaltyCard.backgroundURL) behind the card's content.
 * A failed load or a card without a picture leaves no background, so no picture of an earlier card stays.
 */
class CardImageTarget(card: BonusCardView) : CustomViewTarget<BonusCardView, Drawable>(card) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.binding.cvContainer.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.binding.cvContainer.background = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.binding.cvContainer.background = placeholder
    }
}
