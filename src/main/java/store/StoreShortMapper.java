/*
 * Builds a short store model only when a response has every field the model needs, returning null
 * otherwise.
 */
package store;

import androidx.annotation.NonNull;

import ru.zenvenix.data.network.response.stores.StoreShortResponse;

import app.network.mappers.ResponseMapper;
import app.store.StoreShortDomainModel;

public final class StoreShortMapper implements ResponseMapper {
    public static StoreShortDomainModel toStoreShort(@NonNull StoreShortResponse response) {
        // All six of name, address, id, latitude, longitude and partner icon must be non-null; one
        // missing field yields null rather than a partial model. The constructor takes address
        // first, then id, coordinates, name and icon.
        return response.getName() != null && response.getAddress() != null && response.getId() != null && response.getLatitude() != null && response.getLongitude() != null && response.getPartnerIcon() != null ? new StoreShortDomainModel(response.getAddress(), response.getId(), response.getLatitude(), response.getLongitude(), response.getName(), response.getPartnerIcon()) : null;
    }

    @Override
    public Object toModel(Object rawData) {
        return toStoreShort((StoreShortResponse) rawData);
    }
}
