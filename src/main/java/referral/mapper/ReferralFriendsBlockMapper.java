/*
 * Maps a friends block response to its domain model, copying the title and subtitle and turning
 * each promocode entry into a ReferralFriendsPromocodeDomainModel. Entries that lack a promocode
 * or a title are dropped, so the list can shrink, but it keeps the input order. The injected
 * ReferralFriendsPromocodeMapper is only null-checked; each entry is tested inline with the same
 * check that its toModel uses.
 */
package referral.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralFriendsBlockResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralFriendsPromocodeResponse;

import app.network.mappers.ResponseMapper;

import app.referral.model.ReferralFriendsBlockDomainModel;
import app.referral.model.ReferralFriendsPromocodeDomainModel;

public final class ReferralFriendsBlockMapper implements ResponseMapper {
    /**
     * Must be non-null, because the constructor's getClass call throws NullPointerException
     * otherwise.
     */
    public final ReferralFriendsPromocodeMapper promocodeMapper;

    public ReferralFriendsBlockMapper(ReferralFriendsPromocodeMapper referralFriendsPromocodeMapper) {
        referralFriendsPromocodeMapper.getClass();
        this.promocodeMapper = referralFriendsPromocodeMapper;
    }

    public final ReferralFriendsBlockDomainModel toFriendsBlock(ReferralFriendsBlockResponse referralFriendsBlockResponse) {
        Iterable<ReferralFriendsPromocodeResponse> iterable;
        List list;
        String title = referralFriendsBlockResponse.getTitle();
        String subtitle = referralFriendsBlockResponse.getSubtitle();
        List<ReferralFriendsPromocodeResponse> promocodes = referralFriendsBlockResponse.getPromocodes();
        if (promocodes != null) {
            iterable = promocodes;
        } else {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // A null element in the promocodes list throws NullPointerException at the getClass call
        // below.
        for (ReferralFriendsPromocodeResponse referralFriendsPromocodeResponse : iterable) {
            this.promocodeMapper.getClass();
            referralFriendsPromocodeResponse.getClass();
            ReferralFriendsPromocodeDomainModel referralFriendsPromocodeDomainModel = null;
            // Example: the entries (title A, code X), (title B, no code) and (no title, code Z)
            // produce just one model, (A, X).
            if (!(referralFriendsPromocodeResponse.getPromocode() == null || referralFriendsPromocodeResponse.getTitle() == null)) {
                referralFriendsPromocodeDomainModel = new ReferralFriendsPromocodeDomainModel(referralFriendsPromocodeResponse.getTitle(), referralFriendsPromocodeResponse.getPromocode());
            }
            if (referralFriendsPromocodeDomainModel != null) {
                arrayList.add(referralFriendsPromocodeDomainModel);
            }
        }
        // A null promocodes field yields the shared EmptyList, while a present list with no valid
        // entries yields an empty ArrayList.
        if (promocodes != null) {
            list = arrayList;
        } else {
            list = EmptyList.INSTANCE;
        }
        return new ReferralFriendsBlockDomainModel(title, subtitle, list);
    }

    @Override
    public final Object toModel(Object obj) {
        return toFriendsBlock((ReferralFriendsBlockResponse) obj);
    }
}
