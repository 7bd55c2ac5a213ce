/*
 * Builds the home header loyalty card model from its response in one static pass, with toModel
 * adapting it to ResponseMapper. Colors come from server hex strings when given and from app color
 * resources otherwise, except the chevron, which stays null. The result is always a full model. A
 * null response gives a null barcode, image, balance and promo, a HomeBonusesDomainModel with the
 * default background, and an empty label list.
 */
package app.bonus.mapping;

import java.util.ArrayList;
import java.util.List;

import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ResColor;

import app.collections2.ListUtils;
import kotlin.collections.EmptyList;

import app.ui.model.HomeBonusesDomainModel;
import app.ui.model.HomeHeaderLoyaltyDomainModel;
import bonuses.BalanceDomainModel;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse;
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelResponse;
import ru.zenvenix.data.network.response.home_screen.api.HomeBonusesResponse;
import ru.zenvenix.data.network.response.home_screen.api.HomeHeaderLoyaltyResponse;
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse;

public final class HomeHeaderLoyaltyMapper implements ResponseMapper {

    public static HomeHeaderLoyaltyDomainModel mapLoyalty(HomeHeaderLoyaltyResponse loyaltyResponse) {
        String backgroundImageURLStr = loyaltyResponse != null ? loyaltyResponse.getCardImage() : null;

        // Цвет для текстовых элементов блока баланса
        String titleColorStr = loyaltyResponse != null ? loyaltyResponse.getTextColor() : null;
        ColorValue2 titleColor = titleColorStr != null
                ? new HexColor(titleColorStr)
                : new ResColor(R.color.home_bonus_card_default_text);

        // Цвет иконок блока баланса
        String iconsColorStr = loyaltyResponse != null ? loyaltyResponse.getIconColor() : null;
        ColorValue2 iconsColor = iconsColorStr != null
                ? new HexColor(iconsColorStr)
                : new ResColor(R.color.home_bonus_card_default_icon);

        // Цвет иконки chevron
        String chevronIconColorStr = loyaltyResponse != null ? loyaltyResponse.getChevronIconColor() : null;
        HexColor chevronIconColor = chevronIconColorStr != null
                ? new HexColor(chevronIconColorStr)
                : null;

        // Блок баланса бонусов
        HomeBonusesResponse bonusesResponse = loyaltyResponse != null ? loyaltyResponse.getBonuses() : null;
        // The balance block needs both the bonuses object and its balance; the icon color is
        // passed before the title color.
        BalanceDomainModel balanceModel = (bonusesResponse != null && bonusesResponse.getBalance() != null)
                ? new BalanceDomainModel(iconsColor, titleColor, loyaltyResponse.getBonuses().getBalance(), chevronIconColor)
                : null;

        // Цвет фона неактивных бонусов
        String inactiveBackgroundColorStr = loyaltyResponse != null && loyaltyResponse.getBonuses() != null ? loyaltyResponse.getBonuses().getInactiveBgColor() : null;
        ColorValue2 inactiveBonusesColor = inactiveBackgroundColorStr != null
                ? new HexColor(inactiveBackgroundColorStr)
                : new ResColor(R.color.bonuses_default_active_bg);

        // The bonuses wrapper is created even without a balance, so callers still get the
        // background color alongside a null balance block.
        HomeBonusesDomainModel bonuses = new HomeBonusesDomainModel(balanceModel, inactiveBonusesColor);

        String barcodeString = loyaltyResponse != null ? loyaltyResponse.getBarcodeInfo() : null;

        // Promo data is unwrapped only when the promo object exists; a missing promo and missing
        // data both give null.
        BonusProgramPromoDataResponse promo = loyaltyResponse != null && loyaltyResponse.getPromo() != null
                ? loyaltyResponse.getPromo().getData()
                : null;
        List<BonusProgramLabelDataResponse> labels;
        List<BonusProgramLabelResponse> labelsResponse = loyaltyResponse != null ? loyaltyResponse.getLabels() : null;
        if (labelsResponse != null) {
            labels = new ArrayList<>();
            // Null labels and labels whose data is null are skipped, and order is kept. For
            // example, [null, label with null data, label with data D] gives [D].
            for (BonusProgramLabelResponse label : ListUtils.filterNotNull(labelsResponse)) {
                BonusProgramLabelDataResponse labelData = label.data;
                if (labelData != null) {
                    labels.add(labelData);
                }
            }
        } else {
            // A missing list maps to Kotlin's shared immutable EmptyList, while a present list
            // gives a fresh ArrayList, so callers must not add to the result.
            labels = EmptyList.INSTANCE;
        }
        return new HomeHeaderLoyaltyDomainModel(barcodeString, backgroundImageURLStr, bonuses, promo, labels);
    }

    @Override
    public Object toModel(Object response) {
        // Casts the untyped response; another type throws ClassCastException, while null maps to
        // the default model.
        return mapLoyalty((HomeHeaderLoyaltyResponse) response);
    }

}
