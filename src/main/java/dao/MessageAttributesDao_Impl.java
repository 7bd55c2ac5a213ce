package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import ru.elletra.push.sdk.model.push.MessageAttributes;

/**
 * MessageAttributesDao over LocalCache's message_attributes table, written by hand in the form Room generates (the build
 * runs no Room processor).
 */
public final class MessageAttributesDao_Impl implements MessageAttributesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MessageAttributes> __insertionAdapterOfMessageAttributes;

    public MessageAttributesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageAttributes = new EntityInsertionAdapter<MessageAttributes>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `message_attributes` (`message_id`,`classifier_id`,`classifier_name`,`is_important`,`message_sent_date`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MessageAttributes entity) {
                MessageDao_Impl.bindString(stmt, 1, entity.getMessageId());
                MessageDao_Impl.bindString(stmt, 2, entity.getClassifierId());
                MessageDao_Impl.bindString(stmt, 3, entity.getClassifierName());
                stmt.bindLong(4, entity.isImportant() ? 1 : 0);
                MessageDao_Impl.bindDate(stmt, 5, entity.getMessageSentDate());
            }
        };
    }

    @Override
    public long insert(MessageAttributes attributes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMessageAttributes.insertAndReturnId(attributes);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<MessageAttributes> getAttributes(String messageId) {
        return __db.getInvalidationTracker().createLiveData(new String[]{"message_attributes"}, false, () -> query(messageId));
    }

    @Override
    public Single<MessageAttributes> getAttributesRx(String messageId) {
        return MessageDao_Impl.single(() -> query(messageId));
    }

    /** The row of messageId, or null when there is none. */
    private MessageAttributes query(String messageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_attributes WHERE message_id = ?", 1);
        MessageDao_Impl.bindString(_statement, 1, messageId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new MessageAttributes(MessageDao_Impl.readString(_cursor, "message_id"), MessageDao_Impl.readString(_cursor, "classifier_id"), MessageDao_Impl.readString(_cursor, "classifier_name"), MessageDao_Impl.readBoolean(_cursor, "is_important"), MessageDao_Impl.readDate(_cursor, "message_sent_date"));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
