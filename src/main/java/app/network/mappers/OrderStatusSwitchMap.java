/*
 * Table indexed by OrderStatusResponse ordinal. It gives 1 to 9 for the nine listed constants in
 * listed order, for example READY → 3, and 0 for any constant not listed.
 */
package app.network.mappers;

import ru.zenvenix.data.network.response.orders.OrderStatusResponse;

public abstract class OrderStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum's current values, so every ordinal is a valid index.
        int[] mapping = new int[OrderStatusResponse.values().length];
        // Each store sits in its own NoSuchFieldError catch, so a listed constant missing from the
        // enum at run time is skipped instead of failing class initialization.
        try {
            mapping[OrderStatusResponse.WAITING_RESERVATION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.RESERVED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.READY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.DELIVERING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.CHECKED_VALID.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.NEED_CONFIRMED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderStatusResponse.AUCTION_PARTNERS.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
