package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.model.status.SubscriptionStatus;

/** The local cache's status codes and the statuses that each message reached. */
@Dao
public interface StatusDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(SubscriptionStatus status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageStatus status);
}
