package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.model.status.SubscriptionStatus;

/** The local cache's status codes and the statuses that each message reached. */
@Dao
public interface StatusDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(SubscriptionStatus status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageStatus status);

    @Query("SELECT COUNT(*) FROM message_status WHERE message_id = :messageId AND status_name_internal = :status AND is_sent = 1")
    int countSent(String messageId, int status);

    @Query("SELECT message_id FROM messages WHERE message_id NOT IN (SELECT message_id FROM message_status WHERE status_name_internal >= 1 AND is_sent = 1)")
    List<String> getUndeliveredMessageIds();
}
