package a00;

import android.content.Context;

/**
 * A push service's notification settings: the channel its messages are shown in (null: "1").
 */
public class NotificationSettings extends StatusRepository {
    public final Context context;
    public String channelId;

    public NotificationSettings(Context context) {
        this.context = context;
    }
}
