package store;

import android.content.Context;

/**
 * The local cache's message icons, reached through the context it holds.
 */
public class IconStore {
    public final Context context;

    public IconStore(Context context) {
        this.context = context;
    }
}
