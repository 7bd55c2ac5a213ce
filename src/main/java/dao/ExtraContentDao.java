package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;
import ru.elletra.push.sdk.model.content.ExtraContent;

/** The local cache's extra content of messages. */
@Dao
public interface ExtraContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ExtraContent extraContent);

    @Query("SELECT * FROM extra_content WHERE message_id = :messageId")
    ExtraContent getExtraContent(String messageId);

    @Query("SELECT * FROM extra_content WHERE message_id = :messageId")
    LiveData<ExtraContent> getExtraContentLiveData(String messageId);

    @Query("SELECT * FROM extra_content WHERE message_id = :messageId")
    Single<ExtraContent> getExtraContentRx(String messageId);
}
