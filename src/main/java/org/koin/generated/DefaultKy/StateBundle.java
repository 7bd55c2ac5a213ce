/*
 * Bundles an ELKWidgetsContainer, a StateSource and an AppDialogDependency. The constructor
 * rejects null for each argument through getClass() before storing them.
 */
package org.koin.generated.DefaultKy;

public final class StateBundle {
    public final ELKWidgetsContainer container;

    public final AppDialogDependency dependency;
    public final StateSource stateSource;

    public StateBundle(ELKWidgetsContainer container, StateSource stateSource, AppDialogDependency appDialogDependency) {
        container.getClass();
        stateSource.getClass();
        appDialogDependency.getClass();
        this.container = container;
        this.stateSource = stateSource;
        this.dependency = appDialogDependency;
    }
}
