/*
 * Reads the image and the privilege list out of a promo card, whichever of the four known card
 * types it is, by testing the type in turn and reading that type's card info or privileges; any
 * other type is logged and yields null. It also holds the spacing between items in pixels and four
 * collaborators given at construction.
 */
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
import app.state4.ImageValue;
import logging.Logger;

import java.util.List;

public final class PromoCardMapper {
    /**
     * 24 density-independent units converted with the system display density, fixed once when the
     * class loads; at density 2.0 this is 48 pixels.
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
     * Default cards read their card info without a null check, while the other three known types
     * return null when their card info is missing, so callers must accept a null image.
     */
    public static ImageValue loadRequest(PromoItem promoItem) {
        if (promoItem instanceof DefaultPromoCard) {
            return ((DefaultPromoCard) promoItem).getCardInfo().q();
        }
        if (promoItem instanceof KopiballaPromoCard) {
            app.promo.model.PromoImage cardInfo = ((KopiballaPromoCard) promoItem).getCardInfo();
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        }
        if (promoItem instanceof LubimchikPromoCard) {
            app.promo.model.PromoImage cardInfo = ((LubimchikPromoCard) promoItem).getCardInfo();
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        } else if (promoItem instanceof ReferralPromoCard) {
            app.promo.model.PromoImage cardInfo = ((ReferralPromoCard) promoItem).getCardInfo();
            if (cardInfo != null) {
                return cardInfo.q();
            }
            return null;
        } else {
            // Types outside the four known cards reach here; the miss is logged rather than
            // thrown.
            Logger.logUnhandled();
            return null;
        }
    }

    /**
     * Referral cards always get the shared empty list. Unknown types are logged and get null,
     * so callers must handle a null result.
     */
    public static List getCards(PromoItem promoItem) {
        // The three known card types other than referral return their own privilege list directly.
        if (promoItem instanceof DefaultPromoCard) {
            return ((DefaultPromoCard) promoItem).getPrivileges();
        }
        if (promoItem instanceof KopiballaPromoCard) {
            return ((KopiballaPromoCard) promoItem).getPrivileges();
        }
        if (promoItem instanceof LubimchikPromoCard) {
            return ((LubimchikPromoCard) promoItem).getPrivileges();
        }
        if (promoItem instanceof ReferralPromoCard) {
            return java.util.Collections.emptyList();
        }
        Logger.logUnhandled();
        return null;
    }
}
