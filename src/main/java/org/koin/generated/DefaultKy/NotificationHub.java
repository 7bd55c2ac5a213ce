/*
 * Holds a DependencyB2 and an AppDialogDependency. The constructor rejects null for either through
 * getClass() before storing them.
 */
package org.koin.generated.DefaultKy;

public final class NotificationHub {
    public final DependencyB2 dependencyB2;

    public final AppDialogDependency dependency;

    public NotificationHub(DependencyB2 dependencyB2, AppDialogDependency appDialogDependency) {
        dependencyB2.getClass();
        appDialogDependency.getClass();
        this.dependencyB2 = dependencyB2;
        this.dependency = appDialogDependency;
    }
}
