/*
 * Converts a BannersResponse into a BannersDomainModel. Each banner becomes a BonusEventItem
 * holding optional advertising data, a non-null image and its url. The display duration falls back
 * to 4 seconds when the response omits it. The mapper keeps no state.
 */
package app.banners2;

import banners.BannersDomainModel;
import banners.BonusEventItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.domain.Advertising;
import kotlin.collections.EmptyList;

import ru.zenvenix.feature.promotions.data.AdvertisingResponse;
import ru.zenvenix.feature.promotions.data.BannerResponse;
import ru.zenvenix.feature.promotions.data.BannersResponse;

import app.network.mappers.ResponseMapper;

import text.TextUtils2;

public final class BannerMapper implements ResponseMapper {

    @Override
    public final Object toModel(Object response) {
        // Any response that is not a BannersResponse fails here with ClassCastException.
        BannersResponse dto = (BannersResponse) response;
        List<BannerResponse> list = dto.getBanners();
        List banners;
        if (list != null) {
            // The list is sized to the input so it never grows, and banners keep their order.
            ArrayList result = new ArrayList(list.size());
            banners = result;
            Iterator<BannerResponse> iterator = list.iterator();
            while (iterator.hasNext()) {
                BannerResponse item = iterator.next();
                AdvertisingResponse adv = item.getAdvertising();
                Advertising advertising = null;
                String advertiser = adv != null ? adv.getAdvertiser() : null;
                String erid = adv != null ? adv.getErid() : null;
                // Advertising is built only when advertiser and erid are both present and
                // non-blank; for example advertiser "X" with erid null or "  " gives null
                // advertising.
                if (advertiser != null && !TextUtils2.isBlank(advertiser)
                        && erid != null && !TextUtils2.isBlank(erid)) {
                    advertising = new Advertising(advertiser, erid);
                }
                String image = item.getImage();
                // A missing image becomes "", while url is passed on as received and may be null.
                if (image == null) {
                    image = "";
                }
                String url = item.getUrl();
                result.add(new BonusEventItem(advertising, image, url));
            }
        } else {
            // A null banner list maps to the empty-list singleton, never to null.
            banners = EmptyList.INSTANCE;
        }
        Integer showDurationSeconds = dto.getShowDurationSeconds();
        // For example, null gives 4 and 10 gives 10.
        int duration = showDurationSeconds != null ? showDurationSeconds.intValue() : 4;
        return new BannersDomainModel(banners, duration);
    }

}
