/*
 * Maps a stores filter response to StoresFilters, or to null when data is missing.
 */
package store;

import androidx.annotation.Nullable;

import ru.zenvenix.data.network.response.stores.StoresFilterResponse;

import app.network.mappers.ResponseMapper;
import app.store.StoresFilters;

public final class StoresFilterMapper implements ResponseMapper {
    public static StoresFilters toStoresFilter(@Nullable StoresFilterResponse response) {
        // A null response or any of the three null counts gives null, so callers must handle a
        // missing filter model.
        if (response == null
                || response.getAllAvailable() == null
                || response.getGetToday() == null
                || response.getAllTime() == null
        ) {
            return null;
        }
        return new StoresFilters(
                response.getAllAvailable(),
                response.getGetToday(),
                response.getAllTime()
        );
    }

    @Override
    public Object toModel(Object rawData) {
        return toStoresFilter((StoresFilterResponse) rawData);
    }
}
