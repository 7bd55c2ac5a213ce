package yr;

import android.content.Context;

/**
 * What a service message (type 1) asks of the SDK: bring the client's data up to date on the
 * server for the given client and device ids.
 */
public abstract class Lazy extends BaseRepository {

    public Lazy(Context context) {
        super(context);
    }

    public abstract void updateClient(String client, String device);
}
