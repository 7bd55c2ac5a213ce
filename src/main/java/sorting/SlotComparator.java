package sorting;

import app.domain.checkout.DeliveryTimeSlot;

import java.util.Comparator;

/**
 * Orders a day's delivery time slots by their start time (ISO strings, which sort as text). A
 * slot without a start (express) comes first. kind is the caller's comparator index; it is kept
 * and has only this one ordering.
 */
public final class SlotComparator implements Comparator {

    public final int kind;

    public SlotComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstStart = ((DeliveryTimeSlot) first).start;
        String secondStart = ((DeliveryTimeSlot) second).start;
        if (firstStart == null || secondStart == null) {
            return firstStart == secondStart ? 0 : (firstStart == null ? -1 : 1);
        }
        return firstStart.compareTo(secondStart);
    }
}
