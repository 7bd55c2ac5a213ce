package app.promo.model;

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse;

/**
 * Each subclass supplies its own image and promo type; nothing is shared here.
 */
public abstract class PromoItem {
    public abstract com.bumptech.glide.c_2 getImage();

    public abstract PromoTypeResponse getPromoType();
}
