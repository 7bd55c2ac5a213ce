package yr;

import android.content.Context;

/**
 * Holds the push SDK's message data requests.
 */
public class DataRepository extends TrackRepository {

    public DataRepository(Context context) {
        super(context);
    }
}
