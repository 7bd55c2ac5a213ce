package yr;

import android.content.Context;

import java.util.Date;
import java.util.Map;

import ru.elletra.push.sdk.model.push.MessageAttributes;
import ru.elletra.push.sdk.storage.LocalCache;

/**
 * Saves a received message's attributes (classifier, importance, send date) from its data.
 */
public class TrackRepository extends BaseRepository {

    public TrackRepository(Context context) {
        super(context);
    }

    public void saveMessageData(String messageId, Map<String, String> data) {
        String sentDate = data.get("message_sent_date");
        MessageAttributes attributes = new MessageAttributes(messageId, data.get("classifier_id"),
                data.get("classifier_name"), "true".equalsIgnoreCase(data.get("is_important")),
                sentDate != null && sentDate.matches("\\d+") ? new Date(Long.parseLong(sentDate)) : null);
        new Thread(() -> LocalCache.getInstance(context).getAttributesDao().insert(attributes)).start();
    }
}
