package app.ui.models;

import app.state4.Res;

/**
 * Wraps one Res as a RowIcon; the reference is fixed at construction.
 */
public final class ValueItem extends RowIcon {

    public final Res value;

    public ValueItem(Res value) {
        this.value = value;
    }
}
