package yr;

import android.content.Context;

/**
 * The received-message processing's a push service's message attributes store; owner is the service it works for.
 */
public class StatisticsHandler extends TrackRepository {
    public Object owner;

    public StatisticsHandler(Context context) {
        super(context);
    }
}
