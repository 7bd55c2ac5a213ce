package b00;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ru.elletra.push.sdk.storage.LocalCache;

/**
 * Applies the storage limits of the push SDK's local cache on a background thread: keeps at most
 * the newest quantity messages, and drops messages older than days; -1 leaves that limit off.
 */
public final class StorageCleaner {

    private StorageCleaner() {
    }

    public static void applyLimits(Context context, int quantity, int days) {
        new Thread(() -> {
            LocalCache cache = LocalCache.getInstance(context);
            if (days >= 0) {
                cache.getMessageDao().deleteMessagesBefore(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
            }
            if (quantity >= 0) {
                cache.getMessageDao().keepLastMessages(quantity);
            }
        }).start();
    }
}
