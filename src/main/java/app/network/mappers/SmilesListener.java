package app.network.mappers;

import app.domain.checkout.CartCouponDomainModel;
import org.jetbrains.annotations.Nullable;
import ru.zenvenix.data.network.response.cart.CartCouponResponse;

/**
 * The cart's coupon mapper (CartMapper.couponMapper): null unless label, title and subtitle are all
 * sent; the response has no value.
 */
public final class SmilesListener {

    @Nullable
    public final CartCouponDomainModel toCoupon(CartCouponResponse response) {
        if (response.getLabel() == null || response.getTitle() == null || response.getSubtitle() == null) return null;
        return new CartCouponDomainModel(response.getLabel(), response.getTitle(), response.getSubtitle(), null);
    }
}
