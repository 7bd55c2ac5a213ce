/*
 * Converts one time slot response into a DeliveryTimeSlot. The slot is rejected as null when a
 * required field is missing. Blank start or end values become null, and the end is parsed with the
 * yyyyMMddHHmmss pattern.
 */
package app.network.mappers;

import app.domain.checkout.DeliveryTimeSlot;
import app.state4.DateFormatPattern;
import app.state4.DateValue;
import ru.zenvenix.data.network.response.cart.TimeSlotResponse;
import logging.DebugLog;
import text.TextUtils2;

public final class TimeSlotMapper implements ResponseMapper {
    public static DeliveryTimeSlot toTimeSlot(TimeSlotResponse timeSlotResponse) {
        // Store id, store name, carrier, price and title are all required; any one missing drops
        // the slot.
        if (timeSlotResponse.getStoreId() == null || timeSlotResponse.getStoreName() == null) {
            return null;
        }
        if (timeSlotResponse.getCarrier() == null || timeSlotResponse.getPrice() == null) {
            return null;
        }
        if (timeSlotResponse.getTitle() == null) {
            return null;
        }

        String endValue = timeSlotResponse.getEnd();
        // The end is parsed into a DateValue only when it is present and non-blank.
        DateValue end = endValue != null && !TextUtils2.isBlank(endValue)
                ? new DateValue(endValue, DateFormatPattern.yyyyMMddHHmmss) : null;

        String start = timeSlotResponse.getStart();

        // The id joins the raw start and end with a hyphen, so start A and end B give "A-B", built
        // before blank values are turned into null.
        return new DeliveryTimeSlot(
                DebugLog.concat(timeSlotResponse.getStart(), "-", timeSlotResponse.getEnd()),
                timeSlotResponse.getTitle(),
                timeSlotResponse.getId(),
                timeSlotResponse.getTimeZone(),
                start != null && !TextUtils2.isBlank(start) ? start : null,
                end,
                timeSlotResponse.getStoreId(),
                timeSlotResponse.getStoreInn(),
                timeSlotResponse.getStoreName(),
                timeSlotResponse.getPrice(),
                timeSlotResponse.getCarrier(),
                timeSlotResponse.isSelected() != null ? timeSlotResponse.isSelected() : false

        );

    }

    @Override
    public Object toModel(Object response) {
        return toTimeSlot((TimeSlotResponse) response);
    }
}
