package app.network.mappers;

import app.domain.checkout.CartBonusesDomainModel;
import ru.zenvenix.data.network.response.cart.CartBonusesResponse;

/**
 * The cart's bonuses mapper (CartMapper.bonusesMapper). Missing amounts count as 0; writeOff is
 * whether the bonuses are applied, and they are enabled when something can be written off.
 */
public final class DeliveryType {

    public final CartBonusesDomainModel toBonuses(CartBonusesResponse response) {
        double balance = response.getBalance() == null ? 0.0 : response.getBalance();
        double canWriteOff = response.getCanWriteOff() == null ? 0.0 : response.getCanWriteOff();
        return new CartBonusesDomainModel(balance, canWriteOff, Boolean.TRUE.equals(response.getWriteOff()), canWriteOff > 0.0);
    }
}
