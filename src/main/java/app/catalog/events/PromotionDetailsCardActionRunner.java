/*
 * Callback bound to one promotion card. Variant 0 sends a PromoCode with the card's code to the
 * fragment's view model, and any other variant sends an OnAdsClick with the card's adsErid and
 * adsName. Fragment, card and variant are fixed at construction, so each click reuses the same
 * values, and invoke always returns Unit.
 */
package app.catalog.events;

import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment;

public final class PromotionDetailsCardActionRunner implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final PromotionDetailsFragment fragment;
    public final PromotionDetailsCardPresentationModel model;

    public PromotionDetailsCardActionRunner(PromotionDetailsFragment promotionDetailsFragment, PromotionDetailsCardPresentationModel cardModel, int variant) {
        this.variant = variant;
        this.fragment = promotionDetailsFragment;
        this.model = cardModel;
    }

    @Override
    public Object invoke() {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PromotionDetailsCardPresentationModel cardModel = this.model;
        PromotionDetailsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                fragment.getViewModel().onAction(new PromoCode(cardModel.code));
                return unit;
            }
            default: {
                fragment.getViewModel().onAction(new OnAdsClick(cardModel.adsErid, cardModel.adsName));
                return unit;
            }
        }
    }
}
