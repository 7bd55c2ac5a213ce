package app.promotions;

import functions.Callback;

import kotlin.Unit;

/**
 * Kind 0 passes erid and name to the promo-code handler. Any other kind passes id to the item
 * click handler.
 */
public final class PromotionClickAction implements Callback {
    public final int kind;
    public final PromotionsAdapter owner;
    public final PromotionItem item;

    public PromotionClickAction(final PromotionsAdapter owner,
                                final PromotionItem item,
                                final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final PromotionsAdapter promotionsAdapter = this.owner;
                promotionsAdapter.promoCodeHandler.invoke(this.item.erid, this.item.name);
                return Unit.INSTANCE;
            default:
                this.owner.itemClickHandler.invoke(this.item.id);
                return Unit.INSTANCE;
        }
    }
}
