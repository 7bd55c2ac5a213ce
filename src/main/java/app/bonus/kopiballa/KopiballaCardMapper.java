package app.bonus.kopiballa;

import app.promo.model.KopiballaPromoImage;

import app.state4.HexColor;
import app.state4.TextValue;
import app.state4.Url;

import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardKopiballaResponse;

/**
 * Maps the Kopiballa card block of a bonus program card to its promo image model. Every field is
 * optional; an absent field stays null.
 */
public final class KopiballaCardMapper {
    public static KopiballaPromoImage toCardModel(BonusProgramCardKopiballaResponse response) {
        String image = response.getImage();
        String dateLabelText = response.getDateLabelText();
        String dateText = response.getDateText();
        String icon = response.getIcon();
        String labelColor = response.getLabelColor();
        String text = response.getText();
        String textWithCheckMark = response.getTextWithCheckMark();
        return new KopiballaPromoImage(
                image != null ? new Url(image) : null,
                dateLabelText != null ? new TextValue(dateLabelText) : null,
                dateText != null ? new TextValue(dateText) : null,
                icon != null ? new Url(icon) : null,
                labelColor != null ? new HexColor(labelColor) : null,
                text != null ? new TextValue(text) : null,
                textWithCheckMark != null ? new TextValue(textWithCheckMark) : null);
    }
}
