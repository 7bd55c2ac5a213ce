package org.koin.generated.DefaultKy;

public final class DependencyPair {
    public final DependencyB2 dependencyB2;

    public final AppDialogDependency dependency;

    /**
     * Both arguments must be non-null; getClass() throws on null before assignment.
     */
    public DependencyPair(DependencyB2 dependencyB2, AppDialogDependency appDialogDependency) {
        dependencyB2.getClass();
        appDialogDependency.getClass();
        this.dependencyB2 = dependencyB2;
        this.dependency = appDialogDependency;
    }
}
