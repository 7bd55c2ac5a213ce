/*
 * Keeps the given Application as a plain Context field, rejecting null with a NullPointerException
 * named "context".
 */
package home.screen;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(
            Application context
    ) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        this.context = context;
    }
}
