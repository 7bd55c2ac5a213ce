/*
 * Builds a nonce model from a response and returns null unless both the nonce and its hash are
 * present. The hash is passed as the first constructor argument.
 */
package app.network.mappers;

import nonce.NonceDomainModel;
import ru.zenvenix.data.network.response.integrity.NonceResponse;

public final class NonceMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        NonceResponse rawNonce = (NonceResponse) response;

        if (rawNonce.getNonce() == null || rawNonce.getHash() == null) {
            return null;
        }
        return new NonceDomainModel(rawNonce.getHash(), rawNonce.getNonce());
    }
}
