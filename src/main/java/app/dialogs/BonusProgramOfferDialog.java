/*
 * Dialog spec with no state. The shared INSTANCE has priority 50, but equals ignores priority, so
 * every instance equals every other. All instances hash to one constant.
 */
package app.dialogs;

public final class BonusProgramOfferDialog extends DialogSpec {
    public static final BonusProgramOfferDialog INSTANCE = new BonusProgramOfferDialog(50);

    public BonusProgramOfferDialog(int priority) {
        super(priority);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof BonusProgramOfferDialog)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1515197486;
    }

    @Override
    public final String toString() {
        return "BonusProgramOffer";
    }
}
