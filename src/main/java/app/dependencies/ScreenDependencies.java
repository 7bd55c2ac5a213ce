/*
 * Immutable group of three values: a Context, a ContextHolder kept in settings, and an
 * AppDatabase2 kept in navigator.
 */
package app.dependencies;

import android.content.Context;

import app.context2.ContextHolder;

import data.AppDatabase2;

public final class ScreenDependencies {
    public final Context context;
    public final ContextHolder settings;
    public final AppDatabase2 navigator;

    public ScreenDependencies(Context context, ContextHolder contextHolder, AppDatabase2 appDatabase2) {
        this.context = context;
        this.settings = contextHolder;
        this.navigator = appDatabase2;
    }
}
