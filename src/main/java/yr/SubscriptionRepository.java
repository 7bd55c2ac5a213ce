package yr;

import android.content.Context;

import java.util.concurrent.ExecutionException;

import prefs.SharedPrefs;

/**
 * What a received message's processing asks of the subscriber's side: whether this device is
 * subscribed (an address is stored).
 */
public class SubscriptionRepository extends BaseRepository {

    public SubscriptionRepository(Context context) {
        super(context);
    }

    public boolean isSubscribed() throws ExecutionException, InterruptedException {
        return SharedPrefs.getInstance(context).getString("address") != null;
    }
}
