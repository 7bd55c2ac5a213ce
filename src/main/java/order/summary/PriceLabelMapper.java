/*
 * Turns an order summary domain model into a presentation model. The cost is formatted as a rouble
 * price string, and the order status is mapped through ErrorMapper; the constructor requires both
 * dependencies to be non-null.
 */
package order.summary;

import android.content.Context;

import status.ActivityHelper;

import status.ErrorMapper;

import orderstatus.OrderStatusModel;

import util.CommonUtils;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ru.zenvenix.R;

import app.orders.OrderStatusDetailsDomainModel;
import app.orders.OrderSummaryDomainModel;


public final class PriceLabelMapper {

    public final Context context;
    public final ErrorMapper resolver;

    public PriceLabelMapper(Context context, ErrorMapper resolver) {
        context.getClass();
        resolver.getClass();
        this.context = context;
        this.resolver = resolver;
    }

    public final OrderSummaryPresentationModel buildItem(OrderSummaryDomainModel summary) {
        summary.getClass();
        int id = summary.getId();
        String number = summary.getNumber();
        String address = summary.getAddress();
        int priceRubResourceId = R.string.price_rub;
        Object[] formatPrice = new Object[1];
        double cost = summary.getCost();
        // new BigDecimal(double) keeps the exact binary value of the cost; the two-decimal pattern
        // below decides the digits shown.
        BigDecimal decimal = new BigDecimal(cost);
        Locale locale = Locale.US;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        char groupingSeparator = ' ';
        // US symbols give a '.' decimal point, and a space is passed as the grouping separator;
        // with the pattern shown, 1234.5 should read "1 234.50" and 1500.0 "1 500.00" before the
        // trim below.
        String formatted = CommonUtils.formatDecimal(symbols, groupingSeparator, "###,###,##0.00", symbols, decimal);
        // Whole amounts are shown without the ".00" fraction
        String withoutCents = formatted.replace(".00", "");
        formatPrice[0] = withoutCents;
        String sum = this.context.getString(priceRubResourceId, formatPrice);
        sum.getClass();
        OrderStatusDetailsDomainModel status = summary.getStatus();
        ErrorMapper errorMapper = this.resolver;
        errorMapper.getClass();
        // The status is mapped with ActivityHelper.INSTANCE as the second argument, and the result
        // goes into the presentation model unchanged.
        OrderStatusModel statusModel = errorMapper.mapError(status, ActivityHelper.INSTANCE);
        return new OrderSummaryPresentationModel(id, number, address, sum, statusModel);
    }
}
