package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;
import ru.elletra.push.sdk.model.push.Icon;

/** The local cache's message icons. */
@Dao
public interface IconDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Icon icon);

    @Query("SELECT * FROM icon WHERE message_id = :messageId")
    Icon getIcon(String messageId);

    @Query("SELECT * FROM icon WHERE message_id = :messageId")
    Single<Icon> getIconRx(String messageId);
}
