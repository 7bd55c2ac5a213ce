package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import ru.elletra.push.sdk.model.push.MessageType;

/** The local cache's message types. */
@Dao
public interface MessageTypeDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(MessageType type);
}
