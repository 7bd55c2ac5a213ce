/*
 * Carries a single DependencyB2 reference that cannot change after construction.
 */
package org.koin.generated.DefaultKy;

public final class WrapperHolder2 {
    public final DependencyB2 inner;

    public WrapperHolder2(DependencyB2 inner) {
        this.inner = inner;
    }
}
