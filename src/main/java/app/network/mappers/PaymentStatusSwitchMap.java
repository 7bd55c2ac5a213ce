/*
 * Table indexed by OrderPaymentStatusResponse ordinal: 1 for PAID, 2 for NOT_PAID and 0 otherwise;
 * a constant missing at run time is skipped through the NoSuchFieldError catch.
 */
package app.network.mappers;

import ru.zenvenix.data.network.response.orders.OrderPaymentStatusResponse;

public abstract class PaymentStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderPaymentStatusResponse.values().length];
        try {
            mapping[OrderPaymentStatusResponse.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderPaymentStatusResponse.NOT_PAID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
