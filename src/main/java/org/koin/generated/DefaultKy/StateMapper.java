/*
 * Pairs a StateBundle with a StateStore; a null argument throws NullPointerException in the
 * constructor.
 */
package org.koin.generated.DefaultKy;

public final class StateMapper {
    public final StateBundle bundle;
    public final StateStore store;

    public StateMapper(StateBundle bundle, StateStore store) {
        bundle.getClass();
        store.getClass();
        this.bundle = bundle;
        this.store = store;
    }
}
