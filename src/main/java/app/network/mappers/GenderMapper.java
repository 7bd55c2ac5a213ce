/*
 * Translates a gender response constant into the domain gender. MALE and FEMALE map directly, and
 * every other constant yields null.
 */
package app.network.mappers;

import app.profile.Gender;
import ru.zenvenix.data.network.response.profile.GenderResponse;

public final class GenderMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        switch ((GenderResponse) response) {
            case MALE:
                return Gender.MALE;
            case FEMALE:
                return Gender.FEMALE;
            default:
                return null;
        }
    }
}
