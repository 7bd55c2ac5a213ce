/*
 * Carries a single ClientConfig reference that cannot change after construction.
 */
package org.koin.generated.DefaultKy;

public final class ValueHolder {
    public final ClientConfig value;

    public ValueHolder(ClientConfig value) {
        this.value = value;
    }
}
