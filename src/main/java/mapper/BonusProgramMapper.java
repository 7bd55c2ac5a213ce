/*
 * Maps the bonus-program main response to a BonusProgramDomainModel. Bonuses go through the static
 * bonuses mapper and cards go one by one through BonusProgramCardMapper. A default background
 * color is used when none is sent, and number and barcode info pass through unchanged.
 */
package mapper;

import java.util.ArrayList;
import java.util.List;

import bonuses.BonusesDomainModel;

import app.collections2.ListUtils;

import app.bonus.mapping.BonusProgramBonusesMapper;

import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramBonusesResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramMainResponse;
import ru.zenvenix.feature.bonus_program.main.data.response.card.BonusProgramCardResponse;

import app.promo.model.BonusProgramDomainModel;
import app.promo.model.PromoItem;

import app.network.mappers.ResponseMapper;

public final class BonusProgramMapper implements ResponseMapper {
    public final BonusProgramBonusesMapper bonusesMapper;
    public final BonusProgramCardMapper cardMapper;

    public BonusProgramMapper(BonusProgramBonusesMapper bonusesMapper, BonusProgramCardMapper cardMapper) {
        this.bonusesMapper = bonusesMapper;
        this.cardMapper = cardMapper;
    }

    @Override
    public Object toModel(Object obj) {
        // The cast throws ClassCastException when obj is of another type.
        BonusProgramMainResponse input = (BonusProgramMainResponse) obj;
        String barcodeInfo = input.getBarcodeInfo();
        String number = input.getNumber();
        BonusProgramBonusesResponse bonusProgramBonusesResponse = input.getBonuses();
        BonusesDomainModel bonusesDomainModel = BonusProgramBonusesMapper.mapBonuses(bonusProgramBonusesResponse);
        String backgroundColor = input.getBackgroundColor();
        // A missing background color falls back to "#F7F7F7", so the model never holds null here.
        if (backgroundColor == null) {
            backgroundColor = "#F7F7F7";
        }
        List<BonusProgramCardResponse> list = input.getCards();
        List promoItems;
        // A missing cards list gives an immutable empty list; otherwise a new ArrayList is filled.
        if (list == null) {
            promoItems = java.util.Collections.emptyList();
        } else {
            ArrayList mappedItems = new ArrayList();
            promoItems = mappedItems;
            ArrayList cards = ListUtils.toArrayList((Iterable) list);
            for (BonusProgramCardResponse card : (ArrayList<BonusProgramCardResponse>) cards) {
                PromoItem promoItem = this.cardMapper.mapCard(card);
                // Cards that map to null (no data or an unknown subtype) are dropped, and the rest
                // keep their input order. Example: three cards where the second has no data give
                // two promo items.
                if (promoItem != null) {
                    mappedItems.add(promoItem);
                }
            }
        }
        return new BonusProgramDomainModel(number, barcodeInfo, backgroundColor, bonusesDomainModel, promoItems);
    }
}
