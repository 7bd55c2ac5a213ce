package app.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.payment.PaymentCardDomainModel;
import app.payment.PaymentDomainModel;
import app.payment.PaymentNewCard;
import app.payment.PaymentOnReceipt;
import app.payment.PaymentSavedCard;
import app.payment.PaymentSystemDomainModel;
import org.jetbrains.annotations.Nullable;
import ru.zenvenix.data.network.response.payment.PaymentCardResponse;
import ru.zenvenix.data.network.response.payment.PaymentMethodResponse;
import ru.zenvenix.data.network.response.payment.PaymentResponse;
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse;
import ru.zenvenix.domain.payment.PaymentMethodDomainModel;

/**
 * The cart's payment mapper (CartMapper.paymentMapper): the saved cards, and for each shipping method
 * the method it starts with: the selected saved card, else a new card when ONLINE is allowed, else
 * payment on receipt. Null without a method list.
 */
public final class AddTimeItem {

    @Nullable
    public final PaymentDomainModel toPayment(PaymentResponse response) {
        PaymentMethodResponse method = response.getMethod();
        if (method == null) return null;
        List<PaymentCardDomainModel> cards = new ArrayList<>();
        PaymentSavedCard selected = null;
        if (response.getCards() != null) {
            for (PaymentCardResponse card : response.getCards()) {
                // A card without an id is skipped.
                if (card.getId() == null) continue;
                PaymentSystemDomainModel system = new PaymentSystemDomainModel(
                        card.getPaymentSystem() == null || card.getPaymentSystem().getIcon() == null ? "" : card.getPaymentSystem().getIcon(),
                        card.getPaymentSystem() == null || card.getPaymentSystem().getName() == null ? "" : card.getPaymentSystem().getName());
                PaymentCardDomainModel model = new PaymentCardDomainModel(card.getId(),
                        card.getInvoiceId() == null ? "" : card.getInvoiceId(),
                        card.getLegalEntityId() == null ? "" : card.getLegalEntityId(),
                        card.getMaskedNumber() == null ? "" : card.getMaskedNumber(),
                        system, Boolean.TRUE.equals(card.getSelected()));
                cards.add(model);
                if (model.getSelected() && selected == null) selected = new PaymentSavedCard(model);
            }
        }
        return new PaymentDomainModel(method(method.getPickup(), selected), method(method.getDelivery(), selected),
                method(method.getUnknown(), selected), cards);
    }

    private static PaymentMethodDomainModel method(@Nullable List<PaymentTypeResponse> types, @Nullable PaymentSavedCard selected) {
        if (types != null && types.contains(PaymentTypeResponse.ONLINE)) {
            return selected != null ? selected : PaymentNewCard.NEW_CARD;
        }
        return PaymentOnReceipt.ON_RECEIPT;
    }
}
