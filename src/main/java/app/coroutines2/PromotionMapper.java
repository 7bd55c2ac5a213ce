/*
 * Converts a PromotionResponse into a PromotionDomainModel. Each null string field becomes the
 * empty string, and a null product id list becomes an empty list. advertiser and erid come from
 * the nested advertising object, so a missing advertising object leaves both empty. Dates are
 * passed through as strings, without parsing. mapPromotion is static, and PromotionsPagingMapper
 * calls it for each element. toModel casts its argument and delegates to it.
 */
package app.coroutines2;

import java.util.List;

import kotlin.collections.EmptyList;

import app.network.mappers.ResponseMapper;

import app.promotion.PromotionDomainModel;

import ru.zenvenix.feature.promotions.data.AdvertisingResponse;
import ru.zenvenix.feature.promotions.data.PromotionResponse;

public final class PromotionMapper implements ResponseMapper {

    public static PromotionDomainModel mapPromotion(PromotionResponse model) {
        String id = model.getId();
        if (id == null) {
            id = "";
        }
        String title = model.getTitle();
        if (title == null) {
            title = "";
        }
        // getAdvertising is read twice, once for advertiser and once for erid, and each read is
        // null-checked on its own.
        AdvertisingResponse advertising = model.getAdvertising();
        String advertiser = null;
        if (advertising != null) {
            advertiser = advertising.getAdvertiser();
        }
        if (advertiser == null) {
            advertiser = "";
        }
        AdvertisingResponse advertising2 = model.getAdvertising();
        String erid = null;
        if (advertising2 != null) {
            erid = advertising2.getErid();
        }
        if (erid == null) {
            erid = "";
        }
        String image = model.getImage();
        if (image == null) {
            image = "";
        }
        String content = model.getContent();
        if (content == null) {
            content = "";
        }
        String startDate = model.getStartDate();
        if (startDate == null) {
            startDate = "";
        }
        String endDate = model.getEndDate();
        if (endDate == null) {
            endDate = "";
        }
        // A null list is replaced by the shared EmptyList.INSTANCE, not by a new list.
        List productIds = model.getProductIds();
        if (productIds == null) {
            productIds = EmptyList.INSTANCE;
        }
        String promocode = model.getPromocode();
        if (promocode == null) {
            promocode = "";
        }
        // Arguments run: id, title, advertiser, erid, image, content, startDate, endDate,
        // productIds, promocode. A response with only id "7" gives "7", seven empty strings, the
        // empty list, then an empty promocode.
        return new PromotionDomainModel(id, title, advertiser, erid, image, content, startDate, endDate, productIds, promocode);
    }

    public Object toModel(Object obj) {
        return mapPromotion((PromotionResponse) obj);
    }
}
