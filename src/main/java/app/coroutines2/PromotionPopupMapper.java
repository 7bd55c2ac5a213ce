/*
 * Maps a popup response to a PromotionPopupModel only when both title and text are non-null. If
 * either is missing it returns null, so callers must expect no popup.
 */
package app.coroutines2;

import app.network.mappers.ResponseMapper;

import app.promotion.PromotionPopupModel;

import ru.zenvenix.feature.promotions.data.PromotionPopupResponse;

public final class PromotionPopupMapper implements ResponseMapper {

    public Object toModel(Object obj) {
        PromotionPopupResponse model = (PromotionPopupResponse) obj;
        PromotionPopupModel model2 = null;
        if (model.getTitle() != null && model.getText() != null) {
            model2 = new PromotionPopupModel(model.getTitle(), model.getText());
        }
        return model2;
    }
}
