/*
 * Bundles a resource reader with a StoreInfoMapper; the constructor throws NullPointerException if
 * either is null.
 */
package app.actions2;

import java.util.Objects;

import app.action.ResourceReader;

public final class StoreInfoDependencies {

    public final ResourceReader state;

    public final StoreInfoMapper mapper;

    public StoreInfoDependencies(ResourceReader state, StoreInfoMapper mapper) {
        this.state = Objects.requireNonNull(state);
        this.mapper = Objects.requireNonNull(mapper);
    }
}
