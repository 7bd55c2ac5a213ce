package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.push.MessageData;

/**
 * The local cache's messages, read through the MessageData view (newest first); unread means the
 * newest status is below 2 (read).
 */
@Dao
public interface MessageDao {
    @Query("SELECT * FROM MessageData")
    LiveData<List<MessageData>> getAllMessages();

    @Query("SELECT * FROM MessageData")
    Observable<List<MessageData>> getAllMessagesRx();

    @Query("SELECT * FROM MessageData LIMIT :limit")
    LiveData<List<MessageData>> getLastMessages(int limit);

    @Query("SELECT * FROM MessageData LIMIT :limit")
    Observable<List<MessageData>> getLastMessagesRx(int limit);

    @Query("SELECT * FROM MessageData WHERE message_date < (SELECT message_date FROM messages WHERE message_id = :messageId) LIMIT :limit")
    LiveData<List<MessageData>> getLastMessagesAfter(String messageId, int limit);

    @Query("SELECT * FROM MessageData WHERE message_date < (SELECT message_date FROM messages WHERE message_id = :messageId) LIMIT :limit")
    Observable<List<MessageData>> getLastMessagesAfterRx(String messageId, int limit);

    @Query("SELECT * FROM MessageData WHERE message_date BETWEEN :fromDate AND :toDate")
    LiveData<List<MessageData>> getLastMessagesByDate(Date fromDate, Date toDate);

    @Query("SELECT * FROM MessageData WHERE message_date BETWEEN :fromDate AND :toDate")
    Observable<List<MessageData>> getLastMessagesByDateRx(Date fromDate, Date toDate);

    @Query("SELECT * FROM MessageData WHERE message_date >= :fromDate")
    LiveData<List<MessageData>> getLastMessagesByDateAfter(Date fromDate);

    @Query("SELECT * FROM MessageData WHERE message_date >= :fromDate")
    Observable<List<MessageData>> getLastMessagesByDateAfterRx(Date fromDate);

    @Query("SELECT * FROM MessageData WHERE message_id = :messageId")
    LiveData<MessageData> getMessage(String messageId);

    @Query("SELECT * FROM MessageData WHERE message_id = :messageId")
    Single<MessageData> getMessageRx(String messageId);

    @Query("SELECT COUNT(*) FROM MessageData WHERE status_name_internal < 2")
    LiveData<Integer> getUnreadMessagesCount();

    @Query("SELECT COUNT(*) FROM MessageData WHERE status_name_internal < 2")
    Observable<Integer> getUnreadMessagesCountRx();

    @Query("DELETE FROM messages WHERE message_id = :messageId")
    void deleteMessage(String messageId);

    @Query("DELETE FROM messages")
    void deleteAllMessages();

    @Query("SELECT message_id FROM MessageData WHERE status_name_internal < 2")
    List<String> getNotReadMessageIds();

    @Query("DELETE FROM messages WHERE message_date < :date")
    void deleteMessagesBefore(Date date);

    @Query("DELETE FROM messages WHERE message_id NOT IN (SELECT message_id FROM messages ORDER BY message_date DESC LIMIT :quantity)")
    void keepLastMessages(int quantity);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Message message);
}
