package yr;

import android.content.Context;

/**
 * Reads the push message history from the server.
 */
public class HistoryRepository extends ChannelDao {

    public HistoryRepository(Context context) {
        super(context);
    }
}
