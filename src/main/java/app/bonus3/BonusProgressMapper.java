/*
 * Turns a promo response's bonus level into a ProgressModel for a progress bar, or returns null
 * when the bar data is incomplete. The level's progress bar supplies both bound values, the fill
 * percent and the two line colours. The level itself supplies the icon, text, text colour and
 * background colour.
 */
package app.bonus3;

import progressbar.ProgressBarStyle;
import app.state4.FormattedText;
import app.state4.HexColor;
import app.state4.UrlValue;

import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse;
import ru.zenvenix.data.network.response.promo.kopiballa.KopiballaLevel;

public abstract class BonusProgressMapper {
    /**
     * The five progress-bar values are checked for null one after another, and the first missing
     * one skips the rest and falls through to null. Icon, text and the level's own colours are
     * passed on without a check, and the level and its progress bar are dereferenced directly.
     */
    public static ProgressModel toProgressModel(BonusProgramPromoDataResponse.Kopiballa kopiballa) {
        KopiballaLevel level = kopiballa.getLevel();
        Double from = level.getProgressBar().getFrom();
        if (from != null) {
            FormattedText fromText = android.support.v4.media.session.a_2.R(from);
            Double to = level.getProgressBar().getTo();
            if (to != null) {
                FormattedText toText = android.support.v4.media.session.a_2.R(to);
                Float currentPercent = level.getProgressBar().getCurrentPercent();
                if (currentPercent != null) {
                    // Unboxed once here so the bar style receives a primitive float.
                    float percent = currentPercent.floatValue();
                    String lineActiveColor = level.getProgressBar().getLineActiveColor();
                    if (lineActiveColor != null) {
                        String lineInactiveColor = level.getProgressBar().getLineInactiveColor();
                        if (lineInactiveColor != null) {
                            return new ProgressModel(new UrlValue(level.getIcon()), fromText, toText, level.getText(),
                                    new HexColor(level.getTextColor()),
                                    new ProgressBarStyle(percent, new HexColor(lineActiveColor), new HexColor(lineInactiveColor)),
                                    new HexColor(level.getBackgroundColor()));
                        }
                    }
                }
            }
        }

        // Reached when from, to, currentPercent or either line colour is null, so callers must
        // handle a missing model.
        return null;
    }
}
