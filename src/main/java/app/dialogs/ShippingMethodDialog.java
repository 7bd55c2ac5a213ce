/*
 * Dialog spec with no state. The shared INSTANCE has priority 0, but equals ignores priority, so
 * every instance equals every other. All instances hash to one constant.
 */
package app.dialogs;

public final class ShippingMethodDialog extends DialogSpec {
    public static final ShippingMethodDialog INSTANCE = new ShippingMethodDialog(0);

    public ShippingMethodDialog(int priority) {
        super(priority);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ShippingMethodDialog)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -298588004;
    }

    @Override
    public final String toString() {
        return "ShippingMethodDialog";
    }
}
