/*
 * Turns a bonus-program bonuses response into a BonusesDomainModel in one static pass, and toModel
 * exposes that pass through the ResponseMapper interface. Every field is read null-safely, so a
 * null response still yields a model with no balance block, no active block and an empty inactive
 * list. Server hex colors win when present. Otherwise the text color and the active background
 * fall back to app color resources, while the chevron tint stays null.
 */
package app.bonus.mapping;

import bonuses.BalanceDomainModel;
import bonuses.BonusDomainModel;
import bonuses.BonusesActiveDomainModel;
import bonuses.BonusesDomainModel;

import java.util.ArrayList;
import java.util.List;

import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ResColor;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.R;
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramActiveBonusResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramBonusesResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramInactiveBonusResponse;

public final class BonusProgramBonusesMapper implements ResponseMapper {

    public static BonusesDomainModel mapBonuses(BonusProgramBonusesResponse bonusesResponse) {
        // Цвет для текстовых элементов блока баланса
        String textColorStr = bonusesResponse != null ? bonusesResponse.getTitleTextColor() : null;
        ColorValue2 textColor = textColorStr != null
                ? new HexColor(textColorStr)
                : new ResColor(R.color.home_bonus_card_default_text);

        // Цвет для иконки chevron
        String chevronTintColorStr = bonusesResponse != null ? bonusesResponse.getChevronIconColor() : null;
        HexColor chevronTintColor = chevronTintColorStr != null
                ? new HexColor(chevronTintColorStr)
                : null;

        // Блок баланса
        Number balance = bonusesResponse != null ? bonusesResponse.getBalance() : null;
        // The one text color is passed twice, so both color slots of the balance block match; the
        // balance Number is widened to double.
        BalanceDomainModel balanceBlock = balance != null
                ? new BalanceDomainModel(textColor, textColor, balance.doubleValue(), chevronTintColor)
                : null;

        // Активные бонусы
        BonusProgramActiveBonusResponse activeBonusesResponse = bonusesResponse != null ? bonusesResponse.getActive() : null;
        BonusesActiveDomainModel bonusesActive;
        // The active block is built only when count and expiry are both present; otherwise it is
        // null rather than partly filled.
        if (activeBonusesResponse != null && activeBonusesResponse.getCount() != null && activeBonusesResponse.getExpire() != null) {
            BonusDomainModel activeBonus = new BonusDomainModel(activeBonusesResponse.getCount(), activeBonusesResponse.getExpire(), textColor);
            // bonusesResponse is not rechecked here because a non-null activeBonusesResponse can
            // only come from a non-null response.
            String activeBgColorStr = bonusesResponse.getActiveBgColor();
            ColorValue2 activeBgColor = activeBgColorStr != null
                    ? new HexColor(activeBgColorStr)
                    : new ResColor(R.color.bonuses_default_active_bg);
            bonusesActive = new BonusesActiveDomainModel(activeBgColor, activeBonus);
        } else {
            bonusesActive = null;
        }

        // Неактивные бонусы
        List<BonusDomainModel> inactiveBonuses = new ArrayList<>();
        List<BonusProgramInactiveBonusResponse> inactiveBonusesResponse = bonusesResponse != null ? bonusesResponse.getInactive() : null;
        if (inactiveBonusesResponse != null) {
            for (BonusProgramInactiveBonusResponse bonusResponse : inactiveBonusesResponse) {
                // Entries missing count or availableFrom are dropped, and the rest keep their
                // order. For example, three entries where the second lacks availableFrom give a
                // two-item list of the first and third.
                BonusDomainModel bonus = (bonusResponse.getCount() != null && bonusResponse.getAvailableFrom() != null)
                        ? new BonusDomainModel(bonusResponse.getCount(), bonusResponse.getAvailableFrom(), textColor)
                        : null;
                if (bonus != null) {
                    inactiveBonuses.add(bonus);
                }
            }
        }

        // Модель со всеми параметрами
        return new BonusesDomainModel(balanceBlock, bonusesActive, inactiveBonuses);
    }

    @Override
    public Object toModel(Object response) {
        // Casts the untyped response, so any other type throws ClassCastException; null passes the
        // cast and maps to the empty model.
        return mapBonuses(((BonusProgramBonusesResponse) response));
    }

}
