package yr;

import android.content.Context;

/**
 * The received-message processing's a push service's subscription check; owner is the service it works for.
 */
public class RegistrationHandler extends SubscriptionRepository {
    public Object owner;

    public RegistrationHandler(Context context) {
        super(context);
    }
}
