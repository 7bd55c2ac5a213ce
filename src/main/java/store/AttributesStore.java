package store;

import android.content.Context;

/**
 * The local cache's message attributes, reached through the context it holds.
 */
public class AttributesStore {
    public final Context context;

    public AttributesStore(Context context) {
        this.context = context;
    }
}
