package yr;

import android.content.Context;

/**
 * Downloads a message's extra content from the server.
 */
public class ExtraContentRepository extends BaseRepository {

    public ExtraContentRepository(Context context) {
        super(context);
    }
}
