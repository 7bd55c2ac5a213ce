package sorting;

import app.domain.checkout.DeliverySlot;

import java.util.Comparator;

/**
 * Orders the cart's delivery days by their date (ISO strings, which sort as text). kind is the
 * caller's comparator index (CartMapper passes 27); it is kept and has only this one ordering.
 */
public final class SwitchComparator implements Comparator {

    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((DeliverySlot) first).getDate().compareTo(((DeliverySlot) second).getDate());
    }
}
