package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import ru.elletra.push.sdk.model.content.ExtraContent;

/**
 * ExtraContentDao over LocalCache's extra_content table, written by hand in the form Room generates (the build
 * runs no Room processor).
 */
public final class ExtraContentDao_Impl implements ExtraContentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ExtraContent> __insertionAdapterOfExtraContent;

    public ExtraContentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExtraContent = new EntityInsertionAdapter<ExtraContent>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `extra_content` (`message_id`,`mime_type`,`value`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ExtraContent entity) {
                MessageDao_Impl.bindString(stmt, 1, entity.getMessageId());
                MessageDao_Impl.bindString(stmt, 2, entity.getMimeType());
                MessageDao_Impl.bindString(stmt, 3, entity.getValue());
            }
        };
    }

    @Override
    public long insert(ExtraContent extraContent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfExtraContent.insertAndReturnId(extraContent);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ExtraContent getExtraContent(String messageId) {
        __db.assertNotSuspendingTransaction();
        return query(messageId);
    }

    @Override
    public LiveData<ExtraContent> getExtraContentLiveData(String messageId) {
        return __db.getInvalidationTracker().createLiveData(new String[]{"extra_content"}, false, () -> query(messageId));
    }

    @Override
    public Single<ExtraContent> getExtraContentRx(String messageId) {
        return MessageDao_Impl.single(() -> query(messageId));
    }

    /** The row of messageId, or null when there is none. */
    private ExtraContent query(String messageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM extra_content WHERE message_id = ?", 1);
        MessageDao_Impl.bindString(_statement, 1, messageId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new ExtraContent(MessageDao_Impl.readString(_cursor, "message_id"), MessageDao_Impl.readString(_cursor, "mime_type"), MessageDao_Impl.readString(_cursor, "value"));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
