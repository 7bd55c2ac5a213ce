/*
 * Button action carrying a DeliveryAddressInputs value. Unlike the map actions in this package, it
 * derives from ButtonAction rather than DeliveryBaseAction.
 */
package deliveryaddress;

import app.banner.action.ButtonAction;
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs;

public final class InitAddressInputs extends ButtonAction {
    public final DeliveryAddressInputs inputs;

    public InitAddressInputs(DeliveryAddressInputs inputs) {
        super();
        this.inputs = inputs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            InitAddressInputs init = other instanceof InitAddressInputs ? (InitAddressInputs) other : null;
            // inputs must be non-null, since equals and hashCode call it directly. Equality
            // follows DeliveryAddressInputs.equals.
            if (init == null || !inputs.equals(init.inputs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return inputs.hashCode();
    }

    @Override
    public final String toString() {
        return "InitAddressInputs(inputs=" + inputs + ")";
    }
}
