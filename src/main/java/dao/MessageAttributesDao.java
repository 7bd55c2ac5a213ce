package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;
import ru.elletra.push.sdk.model.push.MessageAttributes;

/** The local cache's message attributes. */
@Dao
public interface MessageAttributesDao {
    @Query("SELECT * FROM message_attributes WHERE message_id = :messageId")
    LiveData<MessageAttributes> getAttributes(String messageId);

    @Query("SELECT * FROM message_attributes WHERE message_id = :messageId")
    Single<MessageAttributes> getAttributesRx(String messageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageAttributes attributes);
}
