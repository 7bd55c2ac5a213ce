/*
 * Maps a StoreIdResponse to its store id, and fails with a ClassCastException on any other input.
 */
package store;

import ru.zenvenix.data.network.response.stores.StoreIdResponse;

import app.network.mappers.ResponseMapper;

public final class StoreIdMapper implements ResponseMapper {
    @Override
    public Object toModel(Object rawData) {
        return ((StoreIdResponse) rawData).getStoreId();
    }
}
