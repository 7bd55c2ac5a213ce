package yr;

import android.content.Context;

/**
 * A push service's answer to a service message (type 1): sends the client's logs through the
 * SDK's log repository. owner is the service it works for.
 */
public class AnalyticsHandler extends Lazy {
    public Object owner;

    public AnalyticsHandler(Context context) {
        super(context);
    }

    @Override
    public void updateClient(String client, String device) {
        LogRepository logs = new LogRepository(context);
        logs.serverData = serverData;
        logs.sendLogs(client, device);
    }
}
