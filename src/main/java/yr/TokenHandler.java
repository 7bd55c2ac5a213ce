package yr;

import android.content.Context;

/**
 * The received-message processing's a push service's message store; owner is the service it works for.
 */
public class TokenHandler extends ChannelDao {
    public Object owner;

    public TokenHandler(Context context) {
        super(context);
    }
}
