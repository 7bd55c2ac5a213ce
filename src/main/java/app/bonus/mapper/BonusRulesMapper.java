/*
 * Wraps the FAQ entries of a rules response in a rules domain model, or returns null when there
 * are no entries.
 */
package app.bonus.mapper;

import java.util.Collection;

import ru.zenvenix.data.network.response.common.FAQResponse;
import ru.zenvenix.feature.bonus_program.response.rules.BonusProgramRulesResponse;

import app.network.mappers.ResponseMapper;

import bonus2.BonusRulesDomainModel;

public final class BonusRulesMapper implements ResponseMapper {
    @Override
    public final Object toModel(Object obj) {
        BonusProgramRulesResponse fromApi = (BonusProgramRulesResponse) obj;
        Collection<FAQResponse> collection = fromApi.getRules();
        if (collection == null || collection.isEmpty()) {
            return null;
        }
        // The FAQ entries are handed over as they are, without per-item mapping.
        return new BonusRulesDomainModel(fromApi.getRules());
    }
}
