package yr;

import android.content.Context;

import com.google.gson.Gson;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.header.HttpHeaderManager;

/**
 * What every push SDK repository holds: the context, the server data and the header manager that
 * WingsPushSDK's setters copy into each repository, and a Gson for the workers' input data.
 */
public class BaseRepository {
    public final Context context;
    public IServerData serverData;
    public HttpHeaderManager headerManager;
    public final Gson gson = new Gson();

    public BaseRepository(Context context) {
        this.context = context;
    }
}
