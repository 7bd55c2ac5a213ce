/*
 * Pairs an Android Context with an AppDatabase2, and the constructor rejects null for either with
 * NullPointerException.
 */
package app.context2;

import android.content.Context;

import data.AppDatabase2;

public final class ContextHolder {

    public final Context context;
    public final AppDatabase2 settings;

    public ContextHolder(Context context, AppDatabase2 settings) {
        context.getClass();
        settings.getClass();
        this.context = context;
        this.settings = settings;
    }

}
