/*
 * Maps a level-up card response into a domain model of icon, HTML-parsed description and mapped
 * progress bar. GalveTraMapper calls mapLevelUp and then sets the title itself.
 */
package app.bonus.mapper;

import android.text.Spanned;

import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramLevelUpResponse;
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramProgressBarResponse;

import app.promo.model.BonusProgramLevelUpDomainModel;

import app.date.format.HtmlUtils;

import app.network.mappers.ResponseMapper;

public final class BonusLevelUpMapper implements ResponseMapper {
    public final BonusProgressBarMapper progressBarMapper;
    public final HtmlUtils htmlParser;

    public BonusLevelUpMapper(BonusProgressBarMapper progressBarMapper, HtmlUtils htmlParser) {
        this.progressBarMapper = progressBarMapper;
        this.htmlParser = htmlParser;
    }

    /**
     * Always builds the level-up with a null title; callers that need a title, as
     * GalveTraMapper does, must supply it themselves.
     */
    public final BonusProgramLevelUpDomainModel mapLevelUp(BonusProgramLevelUpResponse fromApi) {
        // The icon is passed through unchecked and may be null.
        String icon = fromApi.getIcon();

        String descriptionHtml = fromApi.getDescriptionHTML();
        // A missing description becomes an empty string, so fromHtml is never given null.
        if (descriptionHtml == null) {
            descriptionHtml = "";
        }
        Spanned description = HtmlUtils.fromHtml(descriptionHtml);

        BonusProgramProgressBarResponse progressBar = fromApi.getProgressBar();
        // The progress bar is null when the response has none. It is also null when mapProgressBar
        // rejects the bar because one of its required fields is missing.
        return new BonusProgramLevelUpDomainModel(null, icon, description, progressBar != null ? BonusProgressBarMapper.mapProgressBar(progressBar) : null);
    }

    @Override
    public final Object toModel(Object obj) {
        return mapLevelUp((BonusProgramLevelUpResponse) obj);
    }
}
