package app.bonus2;

import android.content.res.Resources;

import app.action.CornerGradientFactory;
import app.action.ResourceReader;
import app.dispatch3.PrivilegeListBuilder;
import app.promo.model.DefaultPromoCard;
import app.promo.model.KopiballaPromoCard;
import app.promo.model.LubimchikPromoCard;
import app.promo.model.PromoItem;
import app.promo.model.ReferralPromoCard;
import app.state4.UiUtils;
import logging.Logger;

import java.util.List;

public final class PromoCardMapper {
    /**
     * 24 dp converted to pixels with the system display density, read once at class load; a
     * density of 2.0 gives 48.
     */
    public static final float ITEM_SPACING = 24 * Resources.getSystem().getDisplayMetrics().density;
    public final CornerGradientFactory cacheStore;
    public final ResourceReader settings;
    public final PrivilegeListBuilder formatter;
    public final BonusResources state;

    public PromoCardMapper(CornerGradientFactory cacheStore, ResourceReader settings, PrivilegeListBuilder formatter, BonusResources state) {
        this.cacheStore = cacheStore;
        this.settings = settings;
        this.formatter = formatter;
        this.state = state;
    }

    /**
     * Returns card info for the four known card types. A null cardInfo gives null, and so does an
     * unknown type, which is also logged.
     */
    public static UiUtils loadRequest(PromoItem promoItem) {
        if (promoItem instanceof DefaultPromoCard) {
            return ((DefaultPromoCard) promoItem).cardInfo.value;
        }
        if (promoItem instanceof KopiballaPromoCard) {
            com.bumptech.glide.c_2 cardInfo = ((KopiballaPromoCard) promoItem).cardInfo;
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        }
        if (promoItem instanceof LubimchikPromoCard) {
            com.bumptech.glide.c_2 cardInfo = ((LubimchikPromoCard) promoItem).cardInfo;
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        } else if (promoItem instanceof ReferralPromoCard) {
            com.bumptech.glide.c_2 cardInfo = ((ReferralPromoCard) promoItem).cardInfo;
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        } else {
            Logger.logUnhandled();
            return null;
        }
    }

    /**
     * Referral cards always get the shared rj.s_2.a list. Unknown types are logged and get null,
     * so callers must handle a null result.
     */
    public static List getCards(PromoItem promoItem) {
        if (promoItem instanceof DefaultPromoCard) {
            return ((DefaultPromoCard) promoItem).privileges;
        }
        if (promoItem instanceof KopiballaPromoCard) {
            return ((KopiballaPromoCard) promoItem).privileges;
        }
        if (promoItem instanceof LubimchikPromoCard) {
            return ((LubimchikPromoCard) promoItem).privileges;
        }
        if (promoItem instanceof ReferralPromoCard) {
            return rj.s_2.a;
        }
        Logger.logUnhandled();
        return null;
    }
}
