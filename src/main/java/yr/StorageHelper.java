package yr;

import android.content.Context;

/**
 * The push SDK's local storage side of a worker: the context through which it reaches the cache.
 */
public class StorageHelper extends BaseRepository {

    public StorageHelper(Context context) {
        super(context);
    }
}
