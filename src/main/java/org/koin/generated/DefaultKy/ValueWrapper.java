/*
 * Carries a single AppConfig reference that cannot change after construction.
 */
package org.koin.generated.DefaultKy;

public final class ValueWrapper {
    public final AppConfig wrapped;

    public ValueWrapper(AppConfig wrapped) {
        this.wrapped = wrapped;
    }
}
