package store;

import android.content.Context;

import ru.elletra.push.sdk.storage.LocalCache;

/**
 * The local cache's messages, reached through the context it holds.
 */
public class MessageStore {
    public final Context context;

    public MessageStore(Context context) {
        this.context = context;
    }

    /** Deletes every stored message; their attributes, icons, content and statuses go with them. */
    public void clear() {
        LocalCache.getInstance(context).getMessageDao().deleteAllMessages();
    }
}
