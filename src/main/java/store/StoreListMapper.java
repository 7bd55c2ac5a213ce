/*
 * Converts a stores-list response into a list of short store models. Each entry goes through
 * StoreShortMapper.toStoreShort, and entries it rejects are left out, so the result can be shorter
 * than the response list.
 */
package store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.network.mappers.ResponseMapper;
import app.store.StoreShortDomainModel;

import java.util.Collections;

import ru.zenvenix.data.network.response.stores.StoreListResponse;
import ru.zenvenix.data.network.response.stores.StoreShortResponse;

public final class StoreListMapper implements ResponseMapper {

    public final StoreShortMapper storeShortMapper;

    public StoreListMapper(StoreShortMapper storeShortMapper) {
        this.storeShortMapper = storeShortMapper;
    }

    @Override
    public Object toModel(Object rawData) {
        List shortStores;
        List itemList = ((StoreListResponse) rawData).getStores();
        // A null list from the response skips mapping and becomes the empty list further down,
        // never a null.
        if (itemList != null) {
            Iterable items = itemList;
            Collection destination = new ArrayList();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                StoreShortResponse it = (StoreShortResponse) element;
                StoreShortDomainModel model = StoreShortMapper.toStoreShort(it);
                // toStoreShort returns null when any required field is missing; for example, three
                // responses where one lacks a name give a two-element list.
                if (model != null) {
                    destination.add(model);
                }
            }

            shortStores = (List) destination;
        } else {
            shortStores = null;
        }

        List result = shortStores;
        // A null store list yields the empty list, so this method never returns null.
        if (shortStores == null) {
            result = Collections.emptyList();
        }

        return result;
    }
}
