/*
 * Holds an AppDialogDependency together with either EventCallbacks or a DependencyB2, depending on
 * which constructor is used. Each constructor null-checks its arguments and stores the dialog
 * dependency in both dependency and dialogDependency. It leaves the field for the other choice
 * null, so exactly one of callbacks and dependencyB2 is set.
 */
package org.koin.generated.DefaultKy;

public final class DependencyPair {
    public final EventCallbacks callbacks;
    public final AppDialogDependency dialogDependency;
    public final DependencyB2 dependencyB2;

    public final AppDialogDependency dependency;

    public DependencyPair(EventCallbacks callbacks, AppDialogDependency dialogDependency) {
        callbacks.getClass();
        dialogDependency.getClass();
        this.callbacks = callbacks;
        this.dialogDependency = dialogDependency;
        this.dependencyB2 = null;
        this.dependency = dialogDependency;
    }

    public DependencyPair(DependencyB2 dependencyB2, AppDialogDependency appDialogDependency) {
        dependencyB2.getClass();
        appDialogDependency.getClass();
        this.dependencyB2 = dependencyB2;
        this.dependency = appDialogDependency;
        this.callbacks = null;
        this.dialogDependency = appDialogDependency;
    }
}
