/*
 * Maps a paged promotions response to a list of PromotionDomainModel. It applies
 * PromotionMapper.mapPromotion to each element.
 */
package app.coroutines2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.feature.promotions.data.PromotionResponse;
import ru.zenvenix.feature.promotions.data.PromotionsPagingResponse;

public final class PromotionsPagingMapper implements ResponseMapper {

    public final PromotionMapper mapper;

    public PromotionsPagingMapper(PromotionMapper promotionMapper) {
        mapper = promotionMapper;
    }

    public Object toModel(Object obj) {
        // The argument must be a PromotionsPagingResponse or the cast fails.
        List<PromotionResponse> promotions = ((PromotionsPagingResponse) obj).getPromotions();
        // A null promotions list yields EmptyList.INSTANCE. Otherwise each response maps to one
        // model, in the same order.
        if (promotions != null) {
            Iterable<PromotionResponse> iterable = (Iterable) promotions;
            // The initial capacity is the collection's size, with 10 used only when the iterable
            // is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

            for (PromotionResponse response : iterable) {
                arrayList.add(PromotionMapper.mapPromotion(response));
            }
            // Each call with a non-null list returns a new ArrayList. The null case shares one
            // empty list instance.
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }
}
