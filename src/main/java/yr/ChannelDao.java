package yr;

import android.content.Context;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.storage.LocalCache;

/**
 * Stores a received message in the local cache, with its first status, off the calling thread.
 */
public class ChannelDao extends BaseRepository {

    public ChannelDao(Context context) {
        super(context);
    }

    /**
     * Saves the message that the data describes; its type is the data's "type", else defaultType.
     * Returns null when the data has no "message_id" or the row was not stored.
     */
    public Message saveMessage(String cloud, Map<String, String> data, int defaultType, int status)
            throws ExecutionException, InterruptedException {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Message> future = executor.submit(() -> {
            String messageId = data.get("message_id");
            if (messageId == null) return null;
            String type = data.get("type");
            Message message = new Message(0, messageId, data.get("title"), data.get("subtitle"), data.get("body"), new Date(),
                    "true".equalsIgnoreCase(data.get("content_available")), data.get("content"), data.get("custom_data"),
                    type != null && type.matches("\\d+") ? Integer.parseInt(type) : defaultType);
            LocalCache cache = LocalCache.getInstance(context);
            long id = cache.getMessageDao().insert(message);
            if (id <= 0) return null;
            cache.getStatusDao().insert(new MessageStatus(messageId, false, new Date(), status));
            return new Message((int) id, messageId, message.getTitle(), message.getSubtitle(), message.getBody(),
                    message.getMessageDate(), message.isContentAvailable(), message.getContent(), message.getCustomData(),
                    message.getType());
        });
        executor.shutdown();
        return future.get();
    }
}
