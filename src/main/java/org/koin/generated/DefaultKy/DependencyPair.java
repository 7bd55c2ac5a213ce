package org.koin.generated.DefaultKy;

public final class DependencyPair {
    public final EventCallbacks callbacks;
    public final AppDialogDependency dialogDependency;

    public DependencyPair(EventCallbacks callbacks, AppDialogDependency dialogDependency) {
        // Both arguments must be non-null, or getClass() throws NullPointerException at
        // construction.
        callbacks.getClass();
        dialogDependency.getClass();
        this.callbacks = callbacks;
        this.dialogDependency = dialogDependency;
    }
}
