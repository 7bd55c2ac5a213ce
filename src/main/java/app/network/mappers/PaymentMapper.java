/*
 * Maps a payment response to OrderPaymentDomainModel. Method, card info, expiry and link pass
 * through unchanged, and status is reduced to PAID or NOT_PAID.
 */
package app.network.mappers;

import app.orders.OrderPaymentDomainModel;
import app.orders.PaymentStatus;
import ru.zenvenix.data.network.response.orders.OrderPaymentResponse;
import ru.zenvenix.data.network.response.orders.OrderPaymentStatusResponse;

public final class PaymentMapper implements ResponseMapper {
    public static OrderPaymentDomainModel mapPayment(OrderPaymentResponse entry) {
        // Method is the only required field; without it the result is null, which makes
        // OrderMapper return null for the whole order.
        if (entry.getMethod() == null) {
            return null;
        }
        OrderPaymentStatusResponse statusResponse = entry.getStatus();
        PaymentStatus status;
        // A missing status and every value other than PAID both become NOT_PAID.
        if (statusResponse == null) {
            status = PaymentStatus.NOT_PAID;
        } else switch (statusResponse) {
            case PAID:
                status = PaymentStatus.PAID;
                break;
            case NOT_PAID:
            default:
                status = PaymentStatus.NOT_PAID;
                break;
        }

        return new OrderPaymentDomainModel(
                entry.getMethod(),
                status,
                entry.getCardInfo(),
                entry.getExpire(),
                entry.getLink()
        );
    }

    @Override
    public Object toModel(Object o) {
        return mapPayment((OrderPaymentResponse) o);
    }
}
