/*
 * Wraps a fixed boolean as a CatalogSource, boxed on every getValue() call.
 */
package app.text;

import runtime.CatalogSource;

public final class BooleanState implements CatalogSource {

    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
