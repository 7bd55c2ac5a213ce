package yr;

import android.content.Context;

/**
 * Holds the push SDK's message data requests.
 */
public class DataRepository extends BaseRepository {

    public DataRepository(Context context) {
        super(context);
    }
}
