/*
 * Wraps an Android Context in a final field set once by the constructor.
 */
package app.context;

import android.content.Context;

/**
 * Holds a Context.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
