package yr;

import android.content.Context;

/**
 * The push SDK's status repository: reports a message's delivered and read statuses to the
 * server with the server data bound to it.
 */
public class ServerDataBinder extends BaseRepository {

    public ServerDataBinder(Context context) {
        super(context);
    }
}
