/*
 * Maps a bonus program card response into a LubimchikPromoImage by wrapping each nullable string
 * in its typed value: Url for the image and icon, HexColor for the label color, and TextValue for
 * the three texts. A field that is null in the response stays null in the model. toModel is the
 * untyped ResponseMapper entry point and delegates to toCardModel.
 */
package bonus.card;

import app.promo.model.LubimchikPromoImage;

import app.network.mappers.ResponseMapper;

import app.state4.HexColor;
import app.state4.TextValue;
import app.state4.Url;

import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardLubimchikResponse;

public final class LubimchikCardMapper implements ResponseMapper {
    public static LubimchikPromoImage toCardModel(BonusProgramCardLubimchikResponse response) {
        String image = response.getImage();
        Url urlValue = image != null ? new Url(image) : null;
        String icon = response.getIcon();
        Url iconUrl = icon != null ? new Url(icon) : null;
        String labelColor = response.getLabelColor();
        HexColor hexColor = labelColor != null ? new HexColor(labelColor) : null;
        String text = response.getText();
        TextValue textValue = text != null ? new TextValue(text) : null;
        String textWithCheckMark = response.getTextWithCheckMark();
        TextValue checkMarkText = textWithCheckMark != null ? new TextValue(textWithCheckMark) : null;
        String description = response.getDescription();
        TextValue descriptionText = description != null ? new TextValue(description) : null;
        // The constructor order differs from the read order: image, description, icon, label
        // color, text, then check-mark text.
        return new LubimchikPromoImage(urlValue, descriptionText, iconUrl, hexColor, textValue, checkMarkText);
    }

    @Override
    public final Object toModel(Object o) {
        // The argument is cast without a check, so any other type throws ClassCastException.
        return toCardModel((BonusProgramCardLubimchikResponse) o);
    }
}
