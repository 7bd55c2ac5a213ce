/*
 * Builds the bonus history model from a history response. Operations, pagination and card info
 * must all be present, or the result is null. The card info is mapped through BonusLevelUpMapper,
 * then rebuilt with the history response's title. moneySaved, filters and the title are passed on
 * without checks and may be null.
 */
package app.bonus.mapper;

import java.util.List;

import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramLevelUpResponse;
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryPageResponse;
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryResponse;

import app.promo.model.BonusProgramLevelUpDomainModel;

import app.network.mappers.ResponseMapper;

import galvetra.GalveTraDomainModel;

public final class GalveTraMapper implements ResponseMapper {
    public final BonusLevelUpMapper levelUpMapper;

    public GalveTraMapper(BonusLevelUpMapper levelUpMapper) {
        this.levelUpMapper = levelUpMapper;
    }

    @Override
    public final Object toModel(Object obj) {
        BonusProgramHistoryResponse response = (BonusProgramHistoryResponse) obj;
        List operations = response.getOperations();
        // The checks run in order: operations, then pagination, then card info. The first null one
        // ends mapping with null.
        if (operations == null) {
            return null;
        }
        BonusProgramHistoryPageResponse pagination = response.getPagination();
        if (pagination == null) {
            return null;
        }
        BonusProgramLevelUpResponse cardInfo = response.getCardInfo();
        if (cardInfo == null) {
            return null;
        }
        // mapLevelUp always leaves the title null.
        BonusProgramLevelUpDomainModel mapLevelUp = this.levelUpMapper.mapLevelUp(cardInfo);
        // The level-up is copied with the history response's title; icon, description and progress
        // bar come from the mapped card info.
        return new GalveTraDomainModel(new BonusProgramLevelUpDomainModel(response.getTitle(),
                mapLevelUp.getIcon(),
                mapLevelUp.getDescription(),
                mapLevelUp.getProgressBar()), response.getMoneySaved(), response.getOperations(), response.getFilters(), response.getPagination());
    }
}
