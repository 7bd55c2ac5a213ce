/*
 * Holds the Application as a Context for code that needs one application-wide.
 */
package app.map;

import android.app.Application;
import android.content.Context;

public final class AppContextProvider {

    public final Context context;

    public AppContextProvider(Application app) {
        this.context = app;
    }
}
