/*
 * Turns one day of delivery slots from the response into a DeliverySlot. Each time slot goes
 * through TimeSlotMapper.toTimeSlot, and slots it rejects are dropped. The rest are sorted with
 * SlotComparator. The day is discarded as null when its date or slot list is missing, or when no
 * slot survives mapping.
 */
package app.network.mappers;

import app.collections2.ListUtils;
import app.domain.checkout.DeliverySlot;
import app.domain.checkout.DeliveryTimeSlot;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import ru.zenvenix.data.network.response.cart.DeliverySlotResponse;
import ru.zenvenix.data.network.response.cart.TimeSlotResponse;
import sorting.SlotComparator;

public final class DeliverySlotMapper implements ResponseMapper {
    public final TimeSlotMapper timeSlotMapper;

    public DeliverySlotMapper(TimeSlotMapper timeSlotMapper) {
        this.timeSlotMapper = timeSlotMapper;
    }

    public final DeliverySlot toDeliverySlot(DeliverySlotResponse deliverySlotResponse) {
        // A missing date or a missing slot list gives null before any slot is mapped.
        if (deliverySlotResponse.getDate() == null || deliverySlotResponse.getTimeSlots() == null) {
            return null;
        }
        List<DeliveryTimeSlot> mappedTimeSlots = new ArrayList<>();
        for (TimeSlotResponse timeSlotResponse : deliverySlotResponse.getTimeSlots()) {
            // Calls the static helper, so individual slots with missing required fields are
            // dropped here rather than failing the whole day.
            DeliveryTimeSlot mappedTimeSlot = TimeSlotMapper.toTimeSlot(timeSlotResponse);
            if (mappedTimeSlot != null) {
                mappedTimeSlots.add(mappedTimeSlot);
            }
        }
        List timeSlots = ListUtils.sortedWith(
                        mappedTimeSlots,
                        new SlotComparator(29)
                );

        // If every slot was rejected, the day is left out entirely instead of being shown with no
        // times.
        if (timeSlots.isEmpty()) {
            return null;
        }

        // The raw date string serves as both the identifier and the displayed date.
        final String dateId = deliverySlotResponse.getDate();
        final String date = deliverySlotResponse.getDate();
        final List<DeliveryTimeSlot> timeSlotsList = timeSlots;

        Iterable slotIterable = (Iterable) timeSlotsList;

        boolean isSelected = false;

        // The day is marked selected when at least one of its sorted slots is selected, and the
        // loop stops at the first such slot.
        if (!(slotIterable instanceof Collection) || !((Collection) slotIterable).isEmpty()) {
            Iterator iterator = slotIterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                DeliveryTimeSlot it = (DeliveryTimeSlot) iterator.next();
                if (it.isSelected()) {
                    isSelected = true;
                    break;
                }
            }
        }

        return new DeliverySlot(dateId, date, timeSlotsList, isSelected);
    }

    @Override
    public Object toModel(Object response) {
        return toDeliverySlot((DeliverySlotResponse) response);
    }
}
