/*
 * Extracts only the access token from a token response, discarding every other field.
 */
package app.network.mappers;

import ru.zenvenix.data.network.response.auth.TinkoffTokensResponse;

public final class AccessTokenMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        return ((TinkoffTokensResponse) response).getAccessToken();
    }
}
