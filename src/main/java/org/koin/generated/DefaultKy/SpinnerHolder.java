/*
 * Holds one DependencyB2; a null argument throws NullPointerException from getClass.
 */
package org.koin.generated.DefaultKy;

public final class SpinnerHolder {
    public final DependencyB2 state;

    public SpinnerHolder(DependencyB2 dependencyB2) {
        dependencyB2.getClass();
        this.state = dependencyB2;
    }
}
