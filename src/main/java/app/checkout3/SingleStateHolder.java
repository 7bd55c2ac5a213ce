/*
 * Holds the mobile API; the constructor throws NullPointerException if the API or the nonce mapper
 * is null, and keeps only the API.
 */
package app.checkout3;

import app.network.api.MobileApi;

import app.network.mappers.NonceMapper;

public final class SingleStateHolder {
    public final MobileApi state;

    public SingleStateHolder(MobileApi api, NonceMapper nonceGenerator) {
        if (api == null) {
            throw null;
        } else if (nonceGenerator != null) {
            this.state = api;
        } else {
            throw null;
        }
    }
}
