// Stand-in for androidx.multidex.MultiDex (not served on Maven Central): only install(Context).
// From API 21 the platform itself loads every dex file of the app, and the real library then does
// nothing either.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
