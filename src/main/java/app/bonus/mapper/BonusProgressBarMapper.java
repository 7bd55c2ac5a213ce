/*
 * Maps a progress bar response into its domain model; BonusLevelUpMapper calls the static
 * mapProgressBar directly.
 */
package app.bonus.mapper;

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse;

import app.promo.model.BonusProgramProgressBarDomainModel;

import app.network.mappers.ResponseMapper;

public final class BonusProgressBarMapper implements ResponseMapper {
    public static BonusProgramProgressBarDomainModel mapProgressBar(BonusProgramProgressBarResponse fromApi) {
        // Six fields are required, and one null among to, from, currentPercent or the three
        // colours drops the whole bar; only lastLoyaltyLevel may be absent.
        if (fromApi.getTo() == null || fromApi.getFrom() == null || fromApi.getCurrentPercent() == null || fromApi.getLineActiveColor() == null || fromApi.getLineInactiveColor() == null || fromApi.getTextColor() == null) {
            return null;
        }

        Double aTo = fromApi.getTo();

        Double from = fromApi.getFrom();

        Float currentPercent = fromApi.getCurrentPercent();

        Boolean lastLoyaltyLevel = fromApi.isLastLoyaltyLevel();
        // The constructor takes from before to, the reverse of the read order above. A missing
        // lastLoyaltyLevel counts as false.
        return new BonusProgramProgressBarDomainModel(from, aTo, currentPercent, fromApi.getLineActiveColor(), fromApi.getLineInactiveColor(), fromApi.getTextColor(), lastLoyaltyLevel != null ? lastLoyaltyLevel : false);
    }

    @Override
    public final Object toModel(Object obj) {
        return mapProgressBar((BonusProgramProgressBarResponse) obj);
    }
}
