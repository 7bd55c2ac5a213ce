/*
 * Turns a club bonus-program response into an AddressGroup of image, title and privileges. It
 * returns null instead when the image is null or blank, the title is null, or the privilege
 * collection is null or empty.
 */
package app.bonus.mapper;

import java.util.Collection;

import ru.zenvenix.feature.bonus_program.response.club.BonusProgramClubResponse;
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse;

import app.network.mappers.ResponseMapper;

import bonus.offer.AddressGroup;

import kotlin.text.StringsKt;

public final class BonusClubMapper implements ResponseMapper {

    @Override
    public final Object toModel(Object obj) {
        BonusProgramClubResponse fromApi = (BonusProgramClubResponse) obj;
        String image = fromApi.getImage();
        // The title is only checked for null, so a blank title still passes.
        if (image == null || StringsKt.isBlank(image) || fromApi.getTitle() == null) {
            return null;
        }
        Collection<BonusProgramPrivilegeResponse> privileges = fromApi.getPrivileges();
        if (privileges == null || privileges.isEmpty()) {
            return null;
        }
        return new AddressGroup(fromApi.getImage(), fromApi.getTitle(), fromApi.getPrivileges());
    }
}
