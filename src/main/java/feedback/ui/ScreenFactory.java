/*
 * Provider2 that creates a new screen object on each get(), choosing the type by kind. Both
 * branches take the current activity from ActivityRef and a ThemeProvider from the dependency
 * holder.
 */
package feedback.ui;

import android.app.Activity;

import inject.Dependencies;
import suppliers.Provider2;
import providers.ActivityRef;

public final class ScreenFactory implements Provider2 {

    public final ActivityRef activityProvider;
    public final Dependencies dependencies;
    public final int kind;

    public ScreenFactory(ActivityRef activityProvider, Dependencies dependencies, int kind) {
        this.kind = kind;
        this.activityProvider = activityProvider;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        // kind 0 yields a CancellableDialog; any other value, such as 1 or -5, yields an
        // ItemHolder.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) activityProvider.get();
                // The cast fails with ClassCastException if dependencies.instance is not a
                // ThemeProvider.
                ThemeProvider theme = (ThemeProvider) dependencies.instance;
                return new CancellableDialog(activity, theme);
            }
            default: {
                Activity activity = (Activity) activityProvider.get();
                ThemeProvider theme = (ThemeProvider) dependencies.instance;
                return new ItemHolder(activity, theme);
            }
        }
    }

}
