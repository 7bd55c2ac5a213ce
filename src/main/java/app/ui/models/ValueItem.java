package app.ui.models;

import app.state4.ResourceValue;

/**
 * Wraps one ResourceValue as a DeliveryType; the reference is fixed at construction.
 */
public final class ValueItem extends DeliveryType {

    public final ResourceValue value;

    public ValueItem(ResourceValue value) {
        this.value = value;
    }
}
