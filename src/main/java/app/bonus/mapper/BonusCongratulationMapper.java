/*
 * Turns a congratulation response into a domain model of title, description and image URL. The
 * three fields are checked in that order, and null is returned at the first one that is null or
 * blank.
 */
package app.bonus.mapper;

import ru.zenvenix.feature.bonus_program.response.congratulation.BonusCongratulationResponse;

import app.network.mappers.ResponseMapper;

import app.bonus.BonusCongratulationDomainModel;

import kotlin.text.StringsKt;

public final class BonusCongratulationMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        BonusCongratulationResponse fromApi = (BonusCongratulationResponse) obj;
        String title = fromApi.getTitle();
        if (title == null || StringsKt.isBlank(title)) {
            return null;
        }
        String description = fromApi.getDescription();
        if (description == null || StringsKt.isBlank(description)) {
            return null;
        }
        String imageUrl = fromApi.getImageUrl();
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            return null;
        }
        // The getters are read again here, so the model gets the same values that were just
        // checked as non-blank.
        return new BonusCongratulationDomainModel(fromApi.getTitle(), fromApi.getDescription(), fromApi.getImageUrl());
    }
}
