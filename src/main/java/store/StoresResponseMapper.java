/*
 * Maps a full get-stores response into a StoresDomainModel holding mapped stores and optional
 * filters. Each store goes through StoreMapper.toStore, which never returns null, so every
 * response entry gives exactly one model in the same order. Filters go through the static
 * StoresFilterMapper.toStoresFilter and can be null when the response lacks them.
 */
package store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

import app.network.mappers.ResponseMapper;
import app.store.StoreDomainModel;
import app.store.StoresDomainModel;
import app.store.StoresFilters;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import ru.zenvenix.data.network.response.stores.GetStoresResponse;
import ru.zenvenix.data.network.response.stores.StoreResponse;

public final class StoresResponseMapper implements ResponseMapper {

    public final StoreMapper storeMapper;
    public final StoresFilterMapper filtersMapper;

    public StoresResponseMapper(@NonNull StoreMapper storeMapper, @NonNull StoresFilterMapper filtersMapper) {
        this.storeMapper = storeMapper;
        this.filtersMapper = filtersMapper;
    }

    @Override
    public Object toModel(Object rawData) {
        GetStoresResponse response = (GetStoresResponse) rawData;

        final List stores = response.getStores();
        List storesList;
        if (stores != null) {
            final Iterable list = stores;
            // The list is sized up front from the source size when it is a collection, else 10,
            // which avoids growth while adding.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // Unlike the short-store mapper, nothing is filtered out here; entries with
                // missing ids or coordinates get the defaults from toStore.
                destination.add(storeMapper.toStore((StoreResponse) item));
            }

            storesList = (List) destination;
        } else {
            // A null store list becomes CollectionsKt.emptyList(), so the model never receives null.
            storesList = CollectionsKt.emptyList();
        }

        List<StoreDomainModel> storesArray = storesList;
        // A null filters block or any missing filter count leaves the filters null in the result,
        // while the stores list is still filled.
        StoresFilters storesFilters = StoresFilterMapper.toStoresFilter(response.getFilters());
        return new StoresDomainModel(storesArray, storesFilters);
    }
}
