package yr;

import android.content.Context;

/**
 * The push SDK's message cache handler: keeps received messages and their icons.
 */
public class CityAdapter extends BaseRepository {
    public Object owner;

    public CityAdapter(Context context) {
        super(context);
    }
}
