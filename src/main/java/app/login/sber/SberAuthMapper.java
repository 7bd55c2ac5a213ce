/*
 * Maps a Sber auth response to a SberAuthDataDomainModel only when nonce, client id, redirect URI,
 * scope and state are all non-null. If any of them is missing it returns null rather than
 * throwing. The constructor takes clientId, nonce, scope, state, redirectUri in that order.
 */
package app.login.sber;

import ru.zenvenix.feature.sber.SberAuthDataResponse;

import app.network.mappers.ResponseMapper;

public final class SberAuthMapper implements ResponseMapper {
    @Override // app.network.mappers.ResponseMapper
    public final Object toModel(Object obj) {
        SberAuthDataResponse sberAuthDataResponse = (SberAuthDataResponse) obj;
        if (sberAuthDataResponse.getNonce() != null && sberAuthDataResponse.getClientId() != null && sberAuthDataResponse.getRedirectUri() != null && sberAuthDataResponse.getScope() != null && sberAuthDataResponse.getState() != null) {
            return new SberAuthDataDomainModel(sberAuthDataResponse.getClientId(), sberAuthDataResponse.getNonce(), sberAuthDataResponse.getScope(), sberAuthDataResponse.getState(), sberAuthDataResponse.getRedirectUri());
        }
        return null;
    }
}
