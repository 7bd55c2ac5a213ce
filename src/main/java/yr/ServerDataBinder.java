package yr;

import android.content.Context;

import ru.elletra.push.sdk.api.IServerData;

/**
 * The push SDK's status repository: reports a message's delivered and read statuses to the
 * server with the server data bound to it.
 */
public class ServerDataBinder extends BaseRepository {

    public ServerDataBinder(Context context) {
        super(context);
    }

    /** Takes the server data from its owner (a worker or a push service). */
    public void bind(IServerData owner) {
        this.serverData = owner;
    }
}
