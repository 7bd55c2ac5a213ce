/*
 * Builds a promocode model from a response. Only a missing name gives null; the id is passed
 * through as received.
 */
package app.network.mappers;

import app.promocode.PromocodeDomainModel;
import ru.zenvenix.data.network.response.cart.PromocodeResponse;

public final class PromocodeMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        PromocodeResponse promocode = (PromocodeResponse) response;

        if (promocode.getName() == null)
            return null;

        return new PromocodeDomainModel(promocode.getId(), promocode.getName());
    }
}
