package store;

import android.content.Context;

/**
 * The local cache's extra content, reached through the context it holds.
 */
public class ExtraContentStore {
    public final Context context;

    public ExtraContentStore(Context context) {
        this.context = context;
    }
}
