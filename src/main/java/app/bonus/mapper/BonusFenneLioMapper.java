/*
 * Converts a FenneLio response into its domain model, keeping icon, image and HTML description.
 */
package app.bonus.mapper;

import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramFenneLioResponse;

import app.promo.model.BonusProgramFenneLioDomainModel;

import app.network.mappers.ResponseMapper;

public final class BonusFenneLioMapper implements ResponseMapper {
    /**
     * Static so that it can be called without an instance; returns null if any of the three fields
     * is null, but does not reject blank values.
     */
    public static BonusProgramFenneLioDomainModel mapFenneLio(BonusProgramFenneLioResponse fromApi) {
        if (fromApi.getIcon() != null && fromApi.getImage() != null && fromApi.getDescriptionHTML() != null) {
            return new BonusProgramFenneLioDomainModel(fromApi.getIcon(), fromApi.getImage(), fromApi.getDescriptionHTML());
        }
        return null;
    }

    @Override
    public final Object toModel(Object obj) {
        return mapFenneLio((BonusProgramFenneLioResponse) obj);
    }
}
