/*
 * Builds the bonus cards model from a levels response. A null or empty level list yields null,
 * while the footnote is optional.
 */
package app.bonus.mapper;

import java.util.Collection;
import java.util.List;


import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelResponse;
import ru.zenvenix.feature.bonus_program.response.levels.BonusProgramLevelsResponse;

import app.network.mappers.ResponseMapper;

import bonuses.BonusCardsDomainModel;

public final class BonusLevelsMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        BonusProgramLevelsResponse fromApi = (BonusProgramLevelsResponse) obj;
        Collection<BonusProgramLevelResponse> collection = fromApi.getLevels();
        if (collection == null || collection.isEmpty()) {
            return null;
        }
        List<String> footnote = fromApi.getFootnote();
        if (footnote == null) {
            // A missing footnote becomes an empty list, so the model always gets a non-null list.
            footnote = kotlin.collections.CollectionsKt.emptyList();
        }
        return new BonusCardsDomainModel(fromApi.getLevels(), footnote);
    }
}
