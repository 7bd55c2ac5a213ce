/*
 * Bundles five required SDK collaborators into one immutable object. Each argument is null-checked
 * through getClass before any field is assigned, so construction fails as a whole instead of
 * leaving fields unset.
 */
package org.koin.generated.DefaultKy;

public final class SdkDependencies {
    public final DependencyB renderer;
    public final DependencyC network;
    public final AppDialogDependency theme;
    public final DependencyB2 store;
    public final EventCallbacks logger;

    public SdkDependencies(DependencyB dependencyB, DependencyC dependencyC, AppDialogDependency dependencyB1, DependencyB2 dependencyB22, EventCallbacks dependencyC1) {
        dependencyB.getClass();
        dependencyC.getClass();
        dependencyB1.getClass();
        dependencyB22.getClass();
        dependencyC1.getClass();
        this.renderer = dependencyB;
        this.network = dependencyC;
        this.theme = dependencyB1;
        this.store = dependencyB22;
        this.logger = dependencyC1;
    }
}
